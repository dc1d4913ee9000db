/*
 * Checked exception from ReusingDGWSClient.call; its cause is null when the failure is a non-200
 * answer.
 */
package dk.telnovan.msbutil.common;

public class DGWSClientException extends Exception {

    public DGWSClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
