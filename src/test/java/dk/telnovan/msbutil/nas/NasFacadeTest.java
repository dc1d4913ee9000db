/*
 * Drives NasFacade against NasStandIn, an HTTP server started on a free port before each test, or
 * against a caller-supplied proxy. It checks what reaches the server, the DGWSFault for each kind
 * of failure, the isAlive threshold, and the SLA log lines captured from the "sla" logger.
 */
package dk.telnovan.msbutil.nas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import dk.dortaren.advis.v10.NotifyContent;
import dk.medcom.dgws._2006._04.dgws_1_0.DGWSFault;
import dk.sdsd.nsp.slalog.api.SLALogConfig;
import dk.telnovan.msbutil.common.DgwsHeaderFactory;
import dk.telnovan.msbutil.common.DgwsHeaders;
import dk.telnovan.msbutil.common.RequestContext;
import dk.telnovan.msbutil.common.SlaLogInput;
import dk.telnovan.msbutil.nas.dto.NotifyInput;
import dk.telnovan.msbutil.nas.example.NotifyExample.Message;
import dk.telnovan.msbutil.standin.NasStandIn;
import dk.telnovan.msbutil.standin.StsStandIn;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.oasis_open.docs.wsn.b_2.NotificationMessageHolderType;
import org.oasis_open.docs.wsn.b_2.Notify;
import org.oasis_open.docs.wsn.b_2.NotifyResponse;

public class NasFacadeTest {

    private static final String CPR = "http://dortaren.dk/advis/v10/CPR";

    /**
     * Collects what SLALogConfig("sla") writes, through the WriterAppender added in startNas.
     */
    private final StringWriter slaLog = new StringWriter();
    private NasStandIn nas;

    /**
     * Port 0 lets the system pick a free port. Each test gets a new server, and stopNas removes
     * the appender so captured lines do not pile up across tests.
     */
    @Before
    public void startNas() throws Exception {
        Logger.getLogger("sla").addAppender(new WriterAppender(new SimpleLayout(), slaLog));
        nas = new NasStandIn(0);
        nas.start();
    }

    @After
    public void stopNas() {
        nas.stop();
        Logger.getLogger("sla").removeAllAppenders();
    }

    /**
     * The threshold 2 is what the isAlive test relies on: two failures in a row make the facade
     * not alive. Message.class is the type the messages are marshalled as.
     */
    private static NasFacadeBuilder builder(String endpoint) {
        return new NasFacadeBuilder(new SLALogConfig("sla"), 2, 1000, 2000, endpoint, Message.class)
                .withDgwsHeaderFactory(new StsStandIn());
    }

    private static NotifyInput input(String flowId, String cpr) {
        NotifyInput input = new NotifyInput();
        input.setFlowId(flowId);
        // The message id "msg-" plus the CPR number lets the SLA lines be told apart per call.
        input.setSlaLogInput(new SlaLogInput("msg-" + cpr));
        input.setTopic("advis/test");
        input.setPersonIdentifier(cpr);
        input.setMessage(new Message("hello " + cpr));
        return input;
    }

    @Test
    public void notifySendsEachInputToNas() throws Exception {
        NasFacade facade = builder(nas.getEndpoint()).build();
        String[] cprs = {"0101011234", "0202021234"};
        for (String cpr : cprs) {
            facade.notify(input("flow-1", cpr));
        }

        assertEquals(2, nas.getNotifications().size());
        for (int i = 0; i < cprs.length; i++) {
            NasStandIn.Notification notification = nas.getNotifications().get(i);
            assertEquals("advis/test", notification.topic());
            assertEquals(cprs[i], notification.id());
            assertEquals(CPR, notification.idType());
            assertEquals("urn:msbutil:example", notification.message().getNamespaceURI());
            assertEquals("hello " + cprs[i], notification.message().getTextContent());
            assertEquals("http://docs.oasis-open.org/wsn/bw-2/NotificationConsumer/Notify", notification.soapAction());
        }
        // Only the second call's line is checked.
        assertTrue(slaLog.toString().contains("method=notify messageId=msg-0202021234 ok"));
    }

    /**
     * Covers four failures: the header factory failing, a SOAP Fault, an HTTP error without a
     * fault, and a refused connection. Each must reach the caller as DGWSFault.
     */
    @Test
    public void failuresReachTheCallerAsDGWSFault() throws Exception {
        // With an empty flow id the header factory fails, and the facade reports it with the
        // message asserted below.
        DGWSFault sts = assertThrows(DGWSFault.class, () -> builder(nas.getEndpoint()).build().notify(input("", "1")));
        assertEquals("Fejl i kommunikationen med STS", sts.getMessage());

        // Keeps the MedCom header and drops the Security block, so NasStandIn answers 500 with a
        // SOAP Fault. The faultInfo carries ReusingDGWSClient's message for the service named
        // NotificationBrokerService.
        DgwsHeaderFactory noSecurity = flowId -> new DgwsHeaders(new StsStandIn().getDgwsHeaders(flowId).getHeader(), null);
        DGWSFault soapFault = assertThrows(DGWSFault.class,
                () -> builder(nas.getEndpoint()).withDgwsHeaderFactory(noSecurity).build().notify(input("flow-2", "2")));
        assertEquals("Error calling NAS", soapFault.getMessage());
        assertEquals("NotificationBrokerService answered SOAP Fault: The Security header block is missing",
                soapFault.getFaultInfo());

        // The server has no /other context, so the JDK HttpServer answers 404 with a body that is
        // not SOAP, and faultOrStatus falls back to the status.
        DGWSFault notFound = assertThrows(DGWSFault.class,
                () -> builder(nas.getEndpoint().replace("/nas", "/other")).build().notify(input("flow-2", "3")));
        assertEquals("NotificationBrokerService answered HTTP 404", notFound.getFaultInfo());

        // Once the server is stopped, opening the connection fails and the IOException's message
        // reaches faultInfo.
        nas.stop();
        DGWSFault refused = assertThrows(DGWSFault.class, () -> builder(nas.getEndpoint()).build().notify(input("flow-2", "4")));
        assertEquals("Error calling NAS", refused.getMessage());
        assertTrue(refused.getFaultInfo(), refused.getFaultInfo().contains("Connection refused"));

        assertTrue(nas.getNotifications().isEmpty());
        // split with limit -1 keeps trailing empty pieces, so the piece count minus one is the
        // number of matches. The dot matches the one-digit CPR numbers 1 to 4. Four error lines
        // mean each failure, the header factory one included, was SLA-logged.
        assertEquals(4, slaLog.toString().split("messageId=msg-. error: ", -1).length - 1);
    }

    /**
     * With threshold 2, one failure leaves the facade alive, a second makes it not alive, and one
     * success makes it alive again.
     */
    @Test
    public void isAliveTurnsFalseAfterFailThresholdFailuresInARow() throws Exception {
        // A one-element array, so the proxy lambda sees changes to a variable that must stay
        // effectively final.
        boolean[] failing = {true};
        // The endpoint is null because the proxy takes the place of the HTTP call.
        NasFacade facade = builder(null).withNasProxy((notify, context) -> {
            if (failing[0]) {
                throw new DGWSFault("Error calling NAS", "down");
            }
            return new NotifyResponse();
        }).build();
        assertTrue(facade.isAlive());
        assertThrows(DGWSFault.class, () -> facade.notify(input("flow-3", "1")));
        assertTrue(facade.isAlive());
        assertThrows(DGWSFault.class, () -> facade.notify(input("flow-3", "1")));
        assertFalse(facade.isAlive());
        failing[0] = false;
        facade.notify(input("flow-3", "1"));
        assertTrue(facade.isAlive());
    }

    /**
     * The proxy must receive one Notify built from the input, keeping the caller's message object
     * itself, and a RequestContext holding the very header elements the factory returned.
     */
    @Test
    public void callersProxyGetsTheMappedNotifyAndTheFactorysHeaders() throws Exception {
        DgwsHeaders headers = new StsStandIn().getDgwsHeaders("flow-4");
        List<Notify> notifies = new ArrayList<>();
        List<RequestContext> contexts = new ArrayList<>();
        NotifyInput input = input("flow-4", "0404041234");
        builder(null).withDgwsHeaderFactory(flowId -> headers).withNasProxy((notify, context) -> {
            notifies.add(notify);
            contexts.add(context);
            return new NotifyResponse();
        }).build().notify(input);

        NotificationMessageHolderType holder = notifies.get(0).getNotificationMessage().get(0);
        assertEquals(1, notifies.get(0).getNotificationMessage().size());
        assertEquals("advis/test", holder.getTopic().getContent().get(0));
        NotifyContent content = (NotifyContent) holder.getMessage().getAny();
        assertEquals("0404041234", content.getId());
        assertEquals(CPR, content.getIdType());
        assertSame(input.getMessage(), content.getAny());
        assertSame(headers.getHeader(), contexts.get(0).getMedcomHeader());
        assertSame(headers.getSecurity(), contexts.get(0).getSecurityHeader());
    }
}
