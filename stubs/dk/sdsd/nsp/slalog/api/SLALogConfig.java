/*
 * Stand-in for the NSP SLA log library's configuration, which no registry serves. It holds only
 * what SLALogFacadeImpl calls: it names the SLA log and writes each SLA line to it through log4j.
 */
package dk.sdsd.nsp.slalog.api;

import org.apache.log4j.Logger;

public class SLALogConfig {

    private final Logger slaLogger;

    public SLALogConfig(String logName) {
        this.slaLogger = Logger.getLogger(logName);
    }

    public void log(String line) {
        slaLogger.info(line);
    }
}
