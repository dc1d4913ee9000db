/*
 * Sends one NAS notification per notify call and tracks whether the service is healthy. Each call
 * opens an SLA log entry and fetches DGWS headers for the input's flow id. It then maps the input
 * to a Notify with NasDataMapper and passes it to the proxy. The outcome is recorded both in the
 * SLA log and in an IsAlive object shared by all calls, which isAlive reads. Failures are logged
 * and rethrown unchanged.
 */
package dk.telnovan.msbutil.nas;

import dk.medcom.dgws._2006._04.dgws_1_0.DGWSFault;
import dk.telnovan.msbutil.common.DgwsHeaderFactory;
import dk.telnovan.msbutil.common.DgwsHeaders;
import dk.telnovan.msbutil.common.IsAlive;
import dk.telnovan.msbutil.common.RequestContext;
import dk.telnovan.msbutil.common.SLALogFacade;
import dk.telnovan.msbutil.common.SLALogFacadeImpl;
import dk.telnovan.msbutil.common.StsException;
import dk.telnovan.msbutil.nas.dto.NotifyInput;
import dk.sdsd.nsp.slalog.api.SLALogConfig;

import org.apache.log4j.Logger;

public class NasFacadeImpl implements NasFacade {
    private static Logger logger = Logger.getLogger(NasFacadeImpl.class);

    private DgwsHeaderFactory dgwsHeaderFactory;
    private SLALogConfig slaLogConfig;
    private NasProxy nasProxy;
    private IsAlive isAlive;

    public NasFacadeImpl(DgwsHeaderFactory dgwsHeaderFactory, SLALogConfig slaLogConfig, int failThreshold, NasProxy nasProxy) {
        this.dgwsHeaderFactory = dgwsHeaderFactory;
        this.slaLogConfig = slaLogConfig;
        this.nasProxy = nasProxy;

        // One IsAlive per facade, fed by every call, and failThreshold is passed to it unchanged.
        isAlive = new IsAlive(failThreshold);
    }

    @Override
    public void notify(NotifyInput input) throws DGWSFault {
        logger.debug("Calling Notify. Input: " + input);

        // A new SLA log facade per call keeps each start paired with its own completion.
        SLALogFacade slaLogFacade = new SLALogFacadeImpl(slaLogConfig);

        try {
            slaLogFacade.startSLALog("notify", input.getSlaLogInput());

            invokeService(input);

            slaLogFacade.completeSLALog();
            // Success is recorded only after the SLA log completes, so if completeSLALog throws,
            // the catch below records a failure instead.
            isAlive.addStatus(true);

            logger.info("Successfully called notify.");
        } catch (DGWSFault e) {
            isAlive.addStatus(false);
            slaLogFacade.completeSLALogFailure(e);
            logger.error("Error during call to notify.", e);
            throw e;
        } catch (Exception e) {
            isAlive.addStatus(false);
            slaLogFacade.completeSLALogFailure(e);
            logger.error("Error during call to notify.", e);
            throw e;
        }
    }

    private void invokeService(NotifyInput input) throws DGWSFault {
        RequestContext requestContext = new RequestContext();
        // The request context always carries this fixed flow id, and the input's own flow id is
        // only used to fetch the headers.
        requestContext.setFlowId("msbutil-lookup-nas");

        try {
            DgwsHeaders dgwsHeaders = dgwsHeaderFactory.getDgwsHeaders(input.getFlowId());
            requestContext.setMedcomHeader(dgwsHeaders.getHeader());
            requestContext.setSecurityHeader(dgwsHeaders.getSecurity());
        } catch (StsException e) {
            logger.error("Kald til STS fejlede", e);
            throw new DGWSFault("Fejl i kommunikationen med STS", e.getMessage(), e);
        }

        NasDataMapper nasDataMapper = new NasDataMapper();
        nasProxy.notify(nasDataMapper.toNotify(input), requestContext);
    }

    @Override
    public boolean isAlive() {
        return isAlive.isAlive();
    }
}
