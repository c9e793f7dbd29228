package com.privatra.widget.chat.base;

import com.privatra.widget.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of one conversation kept on this machine. Every change is handed to the listener
 * (the message list), which redraws.
 */
public class ChatProvider {

    public interface OnDataChangedListener {
        void onDataChanged();
    }

    private final List<MessageInfo> messages = new ArrayList<>();
    private OnDataChangedListener listener;

    public List<MessageInfo> getDataSource() {
        return messages;
    }

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        this.listener = listener;
    }

    public void addMessage(MessageInfo msg) {
        addMessage(messages.size(), msg);
    }

    /**
     * Inserts at index, kept within 0..size.
     */
    public void addMessage(int index, MessageInfo msg) {
        if (msg == null) {
            return;
        }
        int at = Math.max(0, Math.min(index, messages.size()));
        messages.add(at, msg);
        changed();
    }

    /**
     * Replaces the message with the same id; a message not in the list is left out.
     */
    public void updateMessageInfo(MessageInfo msg) {
        for (int i = 0; i < messages.size(); i++) {
            String id = messages.get(i).getId();
            if (id != null && id.equals(msg.getId())) {
                messages.set(i, msg);
                changed();
                return;
            }
        }
    }

    public void remove(int index) {
        if (index >= 0 && index < messages.size()) {
            messages.remove(index);
            changed();
        }
    }

    private void changed() {
        if (listener != null) {
            listener.onDataChanged();
        }
    }
}
