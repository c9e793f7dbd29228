package com.privatra.ui.input;

import android.graphics.Color;
import android.inputmethodservice.InputMethodService;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import com.privatra.autotools.R;
import com.privatra.event.InputAction;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The app as an input method: it types the text of each InputAction posted on the EventBus into
 * the focused field (1002 types the text, 1003 deletes one character). Its keyboard is a plain bar.
 */
public class InputService extends InputMethodService {

    public static final int ACTION_TEXT = 1002;
    public static final int ACTION_DELETE = 1003;

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public View onCreateInputView() {
        TextView bar = new TextView(this);
        bar.setText(R.string.input_service_bar);
        bar.setGravity(Gravity.CENTER);
        bar.setTextColor(Color.WHITE);
        bar.setBackgroundColor(0xff37474f);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad, pad, pad);
        return bar;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInputAction(InputAction action) {
        InputConnection connection = getCurrentInputConnection();
        if (connection == null) return;
        if (action.action == ACTION_TEXT) {
            if (action.text != null) connection.commitText(action.text, 1);
        } else if (action.action == ACTION_DELETE) {
            sendDownUpKeyEvents(KeyEvent.KEYCODE_DEL);
        }
    }
}
