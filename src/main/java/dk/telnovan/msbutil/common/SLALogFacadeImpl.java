/*
 * startSLALog keeps the method, the caller's message id and the start time in fields. Either
 * completion method then turns them into one SLALogConfig.log line with the elapsed milliseconds.
 */
package dk.telnovan.msbutil.common;

import dk.sdsd.nsp.slalog.api.SLALogConfig;

/**
 * One instance per call: start, then either complete or failure writes the call's SLA log line.
 */
public class SLALogFacadeImpl implements SLALogFacade {

    private SLALogConfig slaLogConfig;
    private String method;
    private String messageId;
    private long startTime;

    public SLALogFacadeImpl(SLALogConfig slaLogConfig) {
        this.slaLogConfig = slaLogConfig;
    }

    @Override
    public void startSLALog(String method, SlaLogInput slaLogInput) {
        this.method = method;
        this.messageId = slaLogInput.getMessageId();
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public void completeSLALog() {
        write("ok");
    }

    @Override
    public void completeSLALogFailure(Exception e) {
        write("error: " + e.getMessage());
    }

    /**
     * Example: method notify, message id msg-1 and failure message "down", 40 ms after start, give
     * "method=notify messageId=msg-1 error: down duration=40ms". Without a prior start, method and
     * messageId print as null.
     */
    private void write(String outcome) {
        slaLogConfig.log("method=" + method + " messageId=" + messageId + " " + outcome
                + " duration=" + (System.currentTimeMillis() - startTime) + "ms");
    }
}
