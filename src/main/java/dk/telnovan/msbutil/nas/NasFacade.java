/*
 * notify sends one notification or throws DGWSFault; the tests expect isAlive to follow
 * consecutive failures.
 */
package dk.telnovan.msbutil.nas;

import dk.medcom.dgws._2006._04.dgws_1_0.DGWSFault;
import dk.telnovan.msbutil.nas.dto.NotifyInput;

public interface NasFacade {
    void notify(NotifyInput input) throws DGWSFault;

    boolean isAlive();
}
