/*
 * Sends one Notify with the given request context to NAS and returns the response, or throws
 * DGWSFault.
 */
package dk.telnovan.msbutil.nas;

import dk.medcom.dgws._2006._04.dgws_1_0.DGWSFault;
import dk.telnovan.msbutil.common.RequestContext;

import org.oasis_open.docs.wsn.b_2.Notify;
import org.oasis_open.docs.wsn.b_2.NotifyResponse;

public interface NasProxy {
    NotifyResponse notify(Notify notify, RequestContext requestContext) throws DGWSFault;
}
