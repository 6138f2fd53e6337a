/*
 * Immutable message record holding text and a long time value, both fixed in the constructor and
 * only readable afterward.
 */
package com.jh.messagecentercomponentinterface.model;

/** One message of the message center. */
public class BusinessMessageDTO {
    private final String messageContent;
    private final long messageTime;

    public BusinessMessageDTO(String messageContent, long messageTime) {
        this.messageContent = messageContent;
        this.messageTime = messageTime;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public long getMessageTime() {
        return messageTime;
    }
}
