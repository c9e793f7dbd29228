package com.privatra.widget.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.privatra.autotools.R;
import com.privatra.widget.TitleBarLayout;
import com.privatra.widget.chat.base.ChatInfo;
import com.privatra.widget.chat.base.ChatProvider;
import com.privatra.widget.input.InputLayout;
import com.privatra.widget.message.MessageInfo;
import com.privatra.widget.message.MessageInfoUtil;
import com.privatra.widget.message.MessageLayout;

/**
 * A chat screen: title bar, message list and input bar. The messages are kept on this machine in
 * a ChatProvider; sending adds a message to it and the list shows it.
 */
public class ChatLayout extends LinearLayout {
    private TitleBarLayout titleBar;
    private MessageLayout messageLayout;
    private InputLayout inputLayout;
    private ChatInfo chatInfo;
    private final ChatProvider chatProvider = new ChatProvider();

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.chat_layout, this);
        titleBar = findViewById(R.id.chat_title_bar);
        messageLayout = findViewById(R.id.chat_message_layout);
        inputLayout = findViewById(R.id.chat_input_layout);
    }

    /**
     * Wires the default behaviour: the list shows this chat's messages and typed text is sent.
     */
    public void initDefault() {
        messageLayout.setChatProvider(chatProvider);
        inputLayout.setOnSendListener(text -> sendMessage(MessageInfoUtil.buildTextMessage(text), false));
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        if (chatInfo != null && chatInfo.getChatName() != null) {
            titleBar.setTitle(chatInfo.getChatName());
        }
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    /**
     * Adds the message to the conversation; a retry of a message already shown updates it in
     * place instead.
     */
    public void sendMessage(MessageInfo msg, boolean retry) {
        if (msg == null) {
            return;
        }
        if (msg.getMsgTime() == 0) {
            msg.setMsgTime(System.currentTimeMillis());
        }
        if (retry) {
            chatProvider.updateMessageInfo(msg);
        } else {
            chatProvider.addMessage(msg);
        }
    }
}
