/*
 * Builds a WS-Notification Notify request from a NotifyInput. The request holds one notification
 * message. Its topic is a Simple-dialect topic expression holding the input's topic. Its payload
 * is a NotifyContent carrying the person identifier, a fixed identifier type and the caller's
 * message object.
 */
package dk.telnovan.msbutil.nas;

import dk.dortaren.advis.v10.NotifyContent;
import dk.telnovan.msbutil.nas.dto.NotifyInput;

import org.oasis_open.docs.wsn.b_2.NotificationMessageHolderType;
import org.oasis_open.docs.wsn.b_2.Notify;
import org.oasis_open.docs.wsn.b_2.TopicExpressionType;

public class NasDataMapper {

    private static final String DIALECT_SIMPLE = "http://docs.oasis-open.org/wsn/t-1/TopicExpression/Simple";
    private static final String ID_TYPE_CPR = "http://dortaren.dk/advis/v10/CPR";

    /**
     * Transform NotifyInput into corresponding data transfer object used by client.
     */
    public Notify toNotify(NotifyInput notifyInput) {
        Notify notify = new Notify();

        TopicExpressionType topicExpression = new TopicExpressionType();
        topicExpression.setDialect(DIALECT_SIMPLE);
        topicExpression.getContent().add(notifyInput.getTopic());

        NotifyContent nc = new NotifyContent();
        nc.setId(notifyInput.getPersonIdentifier());
        nc.setIdType(ID_TYPE_CPR);
        // The message object goes into the any slot as is. NotificationBrokerClient adds
        // messageContentsType to its JAXB context so this object can be marshalled.
        nc.setAny(notifyInput.getMessage());

        NotificationMessageHolderType message = new NotificationMessageHolderType();
        message.setTopic(topicExpression);
        // The Message holder is set before getMessage() is called on the next line, so that call
        // returns this new holder.
        message.setMessage(new NotificationMessageHolderType.Message());
        message.getMessage().setAny(nc);
        notify.getNotificationMessage().add(message);
        return notify;
    }
}
