/*
 * Client for the WS-Notification Notify operation, built on ReusingDGWSClient with Notify as
 * request and NotifyResponse as response. The two overrides supply the request element name and
 * the SOAP action.
 */
package dk.telnovan.msbutil.nas;

import dk.dortaren.advis.v10.NotifyContent;
import dk.telnovan.msbutil.common.DGWSClientException;
import dk.telnovan.msbutil.common.RequestContext;
import dk.telnovan.msbutil.common.ReusingDGWSClient;

import java.util.Arrays;

import javax.xml.bind.JAXBException;
import javax.xml.namespace.QName;

import org.oasis_open.docs.wsn.b_2.Notify;
import org.oasis_open.docs.wsn.b_2.NotifyResponse;

/**
 * Client for Notification Broker Service (NAS).
 */
public class NotificationBrokerClient extends ReusingDGWSClient<Notify, NotifyResponse> {

    public NotificationBrokerClient(String endpoint, Class<?> messageContentsType, int connectTimeoutMillis, int readTimeoutMillis) throws JAXBException {
        // The JAXB context lists NotifyContent and the caller's messageContentsType, so the
        // content nested inside the notification message can be marshalled. A JAXBException thrown
        // here is turned into an IllegalStateException by the pool factory.
        super("NotificationBrokerService", Notify.class, NotifyResponse.class,
                Arrays.asList(Notify.class, NotifyResponse.class, NotifyContent.class, messageContentsType), endpoint, connectTimeoutMillis, readTimeoutMillis);
    }

    public NotifyResponse notify(Notify request, RequestContext requestContext) throws DGWSClientException {
        return super.call(request, requestContext);
    }

    @Override
    protected QName getRequestQName() {
        return new QName("http://docs.oasis-open.org/wsn/b-2","Notify");
    }

    @Override
    protected String getSOAPAction() {
        return "http://docs.oasis-open.org/wsn/bw-2/NotificationConsumer/Notify";
    }
}
