package com.privatra.widget.message;

import java.util.UUID;

/**
 * Builds chat messages.
 */
public class MessageInfoUtil {
    /**
     * A text message sent by this user now.
     */
    public static MessageInfo buildTextMessage(String text) {
        MessageInfo info = new MessageInfo();
        info.setId(UUID.randomUUID().toString());
        info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
        info.setExtra(text);
        info.setSelf(true);
        info.setMsgTime(System.currentTimeMillis());
        return info;
    }
}
