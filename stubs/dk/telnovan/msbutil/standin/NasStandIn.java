/*
 * Stand-in for the notification broker service (NAS), on the JDK's HttpServer. It refuses, with
 * HTTP 500 and a SOAP Fault saying why, an envelope without the MedCom Header or the Security
 * header block, or whose body is no b-2 Notify with a notification message; else it prints and
 * keeps each notification and answers an empty NotifyResponse.
 */
package dk.telnovan.msbutil.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Answers every request on the /nas path, whatever its method: handle passes the SOAPAction header
 * and the body to receive, and sends 200 with a NotifyResponse when receive returns null, else 500
 * with a soap:Client fault that carries the reason. A notification message that lacks its Topic,
 * its Message, its NotifyContent or a child element of NotifyContent makes receive throw. handle
 * turns that into one general fault, and none of that request's notifications is kept. Only the
 * presence of the two header blocks is checked, not what they hold. getNotifications returns the
 * shared list itself, not a copy.
 */
public class NasStandIn {

    private static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String WSN_NS = "http://docs.oasis-open.org/wsn/b-2";
    private static final String ADVIS_NS = "http://dortaren.dk/advis/v10";

    /**
     * One notification as it was received, with the SOAPAction of its request.
     */
    public record Notification(String soapAction, String topic, String id, String idType, Element message) {
    }

    private final HttpServer server;
    private final List<Notification> notifications = new CopyOnWriteArrayList<>();

    public NasStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/nas", this::handle);
    }

    public static void main(String[] args) throws IOException {
        NasStandIn nas = new NasStandIn(Integer.parseInt(args[0]));
        nas.start();
        System.out.println("NAS stand-in listening on " + nas.getEndpoint());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String getEndpoint() {
        return "http://localhost:" + server.getAddress().getPort() + "/nas";
    }

    public List<Notification> getNotifications() {
        return notifications;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String fault;
        try {
            fault = receive(exchange.getRequestHeaders().getFirst("SOAPAction"), exchange.getRequestBody());
        } catch (Exception e) {
            fault = "The request is no Notify envelope that the stand-in can read";
        }
        String body = fault == null ? "<wsnt:NotifyResponse xmlns:wsnt=\"" + WSN_NS + "\"/>"
                : "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + fault + "</faultstring></soap:Fault>";
        byte[] bytes = ("<soap:Envelope xmlns:soap=\"" + SOAP_NS + "\"><soap:Body>" + body
                + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
        exchange.sendResponseHeaders(fault == null ? 200 : 500, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Keeps the request's notifications and returns null, or returns why the request is refused.
     */
    private String receive(String soapAction, InputStream in) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Element envelope = factory.newDocumentBuilder().parse(in).getDocumentElement();
        Element header = child(envelope, SOAP_NS, "Header");
        if (child(header, StsStandIn.MEDCOM_NS, "Header") == null) {
            return "The MedCom Header is missing";
        }
        if (child(header, StsStandIn.WSSE_NS, "Security") == null) {
            return "The Security header block is missing";
        }
        List<Element> messages = children(child(child(envelope, SOAP_NS, "Body"), WSN_NS, "Notify"), WSN_NS, "NotificationMessage");
        if (messages.isEmpty()) {
            return "The body holds no Notify with a notification message";
        }
        List<Notification> received = new ArrayList<>();
        for (Element holder : messages) {
            Element content = child(child(holder, WSN_NS, "Message"), ADVIS_NS, "NotifyContent");
            received.add(new Notification(soapAction, child(holder, WSN_NS, "Topic").getTextContent(),
                    content.getAttribute("id"), content.getAttribute("idType"), children(content, null, null).get(0)));
        }
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        for (Notification notification : received) {
            StringWriter message = new StringWriter();
            transformer.transform(new DOMSource(notification.message()), new StreamResult(message));
            System.out.println("NAS stand-in received: topic=" + notification.topic() + " id=" + notification.id()
                    + " idType=" + notification.idType() + " message=" + message);
        }
        notifications.addAll(received);
        return null;
    }

    private static Element child(Element parent, String namespace, String localName) {
        List<Element> children = children(parent, namespace, localName);
        return children.isEmpty() ? null : children.get(0);
    }

    /**
     * The parent's child elements with the given name, or all of them when the name is null.
     */
    private static List<Element> children(Element parent, String namespace, String localName) {
        List<Element> children = new ArrayList<>();
        for (Node node = parent == null ? null : parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && (localName == null
                    || namespace.equals(node.getNamespaceURI()) && localName.equals(node.getLocalName()))) {
                children.add((Element) node);
            }
        }
        return children;
    }
}
