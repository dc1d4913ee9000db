/*
 * Call startSLALog first; the completion methods log what it recorded.
 */
package dk.telnovan.msbutil.common;

public interface SLALogFacade {
    void startSLALog(String method, SlaLogInput slaLogInput);

    void completeSLALog();

    void completeSLALogFailure(Exception e);
}
