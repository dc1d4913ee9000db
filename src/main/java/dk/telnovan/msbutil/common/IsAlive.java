package dk.telnovan.msbutil.common;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Not alive once failThreshold calls in a row have failed; a success makes it alive again.
 */
public class IsAlive {

    private final int failThreshold;
    private final AtomicInteger failuresInARow = new AtomicInteger();

    public IsAlive(int failThreshold) {
        this.failThreshold = failThreshold;
    }

    public void addStatus(boolean success) {
        if (success) {
            failuresInARow.set(0);
        } else {
            failuresInARow.incrementAndGet();
        }
    }

    public boolean isAlive() {
        return failuresInARow.get() < failThreshold;
    }
}
