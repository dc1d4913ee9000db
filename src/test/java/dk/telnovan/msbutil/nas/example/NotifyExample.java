/*
 * Sends one notification per CPR number through a NasFacade and prints, per number, "sent" or the
 * DGWSFault's message and fault info, then the final isAlive. A failure does not stop the loop.
 */
package dk.telnovan.msbutil.nas.example;

import dk.medcom.dgws._2006._04.dgws_1_0.DGWSFault;
import dk.sdsd.nsp.slalog.api.SLALogConfig;
import dk.telnovan.msbutil.common.SlaLogInput;
import dk.telnovan.msbutil.nas.NasFacade;
import dk.telnovan.msbutil.nas.NasFacadeBuilder;
import dk.telnovan.msbutil.nas.dto.NotifyInput;
import dk.telnovan.msbutil.standin.StsStandIn;

import java.util.UUID;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

/**
 * A caller's use of the library: sends one notification per CPR number.
 * Arguments: NAS endpoint, flow id, topic, one or more CPR numbers.
 */
public class NotifyExample {

    /**
     * The caller's own message type, handed to the builder as messageContentsType.
     */
    @XmlRootElement(name = "Message", namespace = "urn:msbutil:example")
    public static class Message {
        @XmlValue
        public String text;

        public Message() {
        }

        public Message(String text) {
            this.text = text;
        }
    }

    public static void main(String[] args) {
        // args[0] is read here, so at least one argument is required.
        NasFacade nasFacade = new NasFacadeBuilder(new SLALogConfig("sla"), 2, 2000, 5000, args[0], Message.class)
                .withDgwsHeaderFactory(new StsStandIn())
                .build();
        // The CPR numbers start at index 3, after the endpoint, flow id and topic. With only three
        // arguments, nothing is sent and only isAlive is printed.
        for (int i = 3; i < args.length; i++) {
            NotifyInput input = new NotifyInput();
            input.setFlowId(args[1]);
            // A fresh random id for each notification, used as its SLA log message id.
            input.setSlaLogInput(new SlaLogInput(UUID.randomUUID().toString()));
            input.setTopic(args[2]);
            input.setPersonIdentifier(args[i]);
            input.setMessage(new Message("Der er nyt i din sag"));
            try {
                nasFacade.notify(input);
                System.out.println(args[i] + ": sent");
            } catch (DGWSFault e) {
                System.out.println(args[i] + ": " + e.getMessage() + " (" + e.getFaultInfo() + ")");
            }
        }
        System.out.println("isAlive: " + nasFacade.isAlive());
    }
}
