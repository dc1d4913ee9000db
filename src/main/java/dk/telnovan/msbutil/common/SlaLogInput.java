package dk.telnovan.msbutil.common;

/**
 * What the caller gives the SLA log: its own message id.
 */
public class SlaLogInput {

    private String messageId;

    public SlaLogInput(String messageId) {
        this.messageId = messageId;
    }

    public String getMessageId() {
        return messageId;
    }
}
