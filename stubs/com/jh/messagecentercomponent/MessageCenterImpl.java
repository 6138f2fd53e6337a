package com.jh.messagecentercomponent;

import android.content.Context;
import android.content.Intent;

import com.jh.messagecentercomponentinterface.interfaces.IMessageCenterInterface;
import com.jh.messagecentercomponentinterface.model.BusinessMessageDTO;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the message-center component: holds what a caller adds to `messages`, newest last. */
public class MessageCenterImpl implements IMessageCenterInterface {
    public static final List<BusinessMessageDTO> messages = new ArrayList<>();

    @Override
    public void startMsgCenterActivity(Context context) {
        context.startActivity(new Intent(context, MessageCenterActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public List<BusinessMessageDTO> getNewestMessage(String userId, String businessType, String appId, int count) {
        return new ArrayList<>(messages.subList(Math.max(0, messages.size() - count), messages.size()));
    }
}
