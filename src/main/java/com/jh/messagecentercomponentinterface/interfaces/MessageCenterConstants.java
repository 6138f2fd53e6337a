/*
 * Holds the message-center component's name for component lookups.
 */
package com.jh.messagecentercomponentinterface.interfaces;

public class MessageCenterConstants {
    public static final String ComponentName = "messagecentercomponent";
}
