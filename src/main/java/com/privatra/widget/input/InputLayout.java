package com.privatra.widget.input;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.privatra.autotools.R;

/**
 * The input bar of a chat: a text field with a send button, and a hold-to-talk button that
 * reports press (startRecord) and release (stopRecord) to the AudioRecordListener.
 */
public class InputLayout extends LinearLayout {

    public interface AudioRecordListener {
        void startRecord();

        void stopRecord();
    }

    public interface OnSendListener {
        void onSend(String text);
    }

    private TIMMentionEditText etInput;
    private AudioRecordListener audioRecordListener;
    private OnSendListener onSendListener;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        inflate(getContext(), R.layout.chat_input_layout, this);
        etInput = findViewById(R.id.et_chat_input);
        Button send = findViewById(R.id.bt_chat_send);
        Button voice = findViewById(R.id.bt_chat_voice);
        send.setOnClickListener(v -> {
            String text = etInput.getText() == null ? "" : etInput.getText().toString();
            if (TextUtils.isEmpty(text.trim())) {
                return;
            }
            etInput.setText("");
            if (onSendListener != null) {
                onSendListener.onSend(text);
            }
        });
        voice.setOnTouchListener((v, event) -> {
            if (audioRecordListener == null) {
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                audioRecordListener.startRecord();
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                audioRecordListener.stopRecord();
            }
            return false;
        });
    }

    public void setAudioRecordListener(AudioRecordListener audioRecordListener) {
        this.audioRecordListener = audioRecordListener;
    }

    public void setOnSendListener(OnSendListener onSendListener) {
        this.onSendListener = onSendListener;
    }
}
