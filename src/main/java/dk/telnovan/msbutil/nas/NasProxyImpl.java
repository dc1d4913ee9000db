/*
 * Sends Notify requests through a pool of NotificationBrokerClient instances made by
 * NotificationBrokerClientObjectFactory. Each notify borrows one client, makes the call and
 * returns the client, so clients are reused across calls.
 */
package dk.telnovan.msbutil.nas;

import dk.medcom.dgws._2006._04.dgws_1_0.DGWSFault;
import dk.telnovan.msbutil.common.RequestContext;

import org.apache.commons.pool.ObjectPool;
import org.apache.commons.pool.impl.GenericObjectPoolFactory;
import org.oasis_open.docs.wsn.b_2.Notify;
import org.oasis_open.docs.wsn.b_2.NotifyResponse;

public class NasProxyImpl implements NasProxy {

    private ObjectPool<NotificationBrokerClient> objectPool;

    public NasProxyImpl(String serviceEndpoint, Class<?> messageContentsType, int connectTimeoutMillis, int readTimeoutMillis, int objectPoolSize) {
        objectPool = createPool(serviceEndpoint, messageContentsType, connectTimeoutMillis, readTimeoutMillis, objectPoolSize);
    }

    private ObjectPool<NotificationBrokerClient> createPool(String serviceEndpoint, Class<?> messageContentsType, int connectTimeoutMillis, int readTimeoutMillis, int objectPoolSize) {
        // objectPoolSize becomes the pool's maximum number of active clients, and the other pool
        // settings keep the library defaults. Under those defaults, a borrow blocks when every
        // client is in use.
        return new GenericObjectPoolFactory(new NotificationBrokerClientObjectFactory(
                serviceEndpoint,
                messageContentsType,
                connectTimeoutMillis,
                readTimeoutMillis),
                objectPoolSize).createPool();
    }

    @Override
    public NotifyResponse notify(Notify notify, RequestContext requestContext) throws DGWSFault {
        NotificationBrokerClient client = null;
        try {
            client = objectPool.borrowObject();
            return client.call(notify, requestContext);
        } catch (DGWSFault d) {
            throw d;
        } catch (Exception e) {
            throw new DGWSFault("Error calling NAS", e.getMessage(), e);
        } finally {
            // Only a client that was actually borrowed is returned, and a failed return is
            // swallowed so it cannot replace the call's result or fault.
            if (client != null) {
                try {
                    objectPool.returnObject(client);
                } catch (Exception e) {
                    // ignore
                }
            }
        }
    }
}
