/*
 * Tells the pool how to create NotificationBrokerClient instances, each with the same endpoint,
 * message type and timeouts. Every hook other than creation does nothing.
 */
package dk.telnovan.msbutil.nas;

import javax.xml.bind.JAXBException;

import org.apache.commons.pool.PoolableObjectFactory;

public class NotificationBrokerClientObjectFactory implements PoolableObjectFactory<NotificationBrokerClient> {

    private String serviceEndpoint;
    private Class<?> messageContentsType;
    private int connectTimeoutMillis;
    private int readTimeoutMillis;

    NotificationBrokerClientObjectFactory(String serviceEndpoint, Class<?> messageContentsType, int connectTimeoutMillis, int readTimeoutMillis) {
        this.serviceEndpoint = serviceEndpoint;
        this.messageContentsType = messageContentsType;
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
    }

    @Override
    public NotificationBrokerClient makeObject() {
        try {
            return new NotificationBrokerClient(serviceEndpoint, messageContentsType, connectTimeoutMillis, readTimeoutMillis);
        } catch (JAXBException e) {
            // The unchecked exception surfaces from borrowObject in NasProxyImpl, where it is
            // wrapped in a DGWSFault.
            throw new IllegalStateException("Unable to create client.", e);
        }
    }

    @Override
    public void destroyObject(NotificationBrokerClient obj) {
        //nop
    }

    @Override
    public boolean validateObject(NotificationBrokerClient obj) {
        // Every client is reported valid, so validation never causes the pool to discard one.
        return true;
    }

    @Override
    public void activateObject(NotificationBrokerClient obj) {
        //nop
    }

    @Override
    public void passivateObject(NotificationBrokerClient obj) {
        //nop
    }
}
