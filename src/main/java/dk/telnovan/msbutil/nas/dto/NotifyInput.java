/*
 * Mutable value that NasFacade.notify turns into one NotificationMessage. As the tests check it,
 * topic becomes its Topic, personIdentifier becomes the NotifyContent id with the CPR idType, and
 * message, as the same object, becomes the NotifyContent's content. The message id of slaLogInput
 * names the call in the SLA log.
 */
package dk.telnovan.msbutil.nas.dto;

import dk.telnovan.msbutil.common.SlaLogInput;

/**
 * One notification: the topic, the person's CPR number and the message, an instance of the
 * builder's messageContentsType.
 */
public class NotifyInput {

    private String flowId;
    private SlaLogInput slaLogInput;
    private String topic;
    private String personIdentifier;
    /**
     * Must be a class in the builder's JAXB context, or marshalling the request fails.
     */
    private Object message;

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public SlaLogInput getSlaLogInput() {
        return slaLogInput;
    }

    public void setSlaLogInput(SlaLogInput slaLogInput) {
        this.slaLogInput = slaLogInput;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getPersonIdentifier() {
        return personIdentifier;
    }

    public void setPersonIdentifier(String personIdentifier) {
        this.personIdentifier = personIdentifier;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    /**
     * Includes the message through its own toString and leaves out slaLogInput.
     */
    @Override
    public String toString() {
        return "NotifyInput[flowId=" + flowId + ", topic=" + topic + ", personIdentifier=" + personIdentifier
                + ", message=" + message + "]";
    }
}
