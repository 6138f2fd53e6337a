/*
 * Contract of the message-center component: one call opens its screen, and the other reads a
 * user's newest messages for a business type and app.
 */
package com.jh.messagecentercomponentinterface.interfaces;

import android.content.Context;

import com.jh.messagecentercomponentinterface.model.BusinessMessageDTO;

import java.util.List;

/** The message-center component, found through ImplerControl. */
public interface IMessageCenterInterface {
    void startMsgCenterActivity(Context context);

    /** Up to count of userId's newest messages, newest last. */
    List<BusinessMessageDTO> getNewestMessage(String userId, String businessType, String appId, int count);
}
