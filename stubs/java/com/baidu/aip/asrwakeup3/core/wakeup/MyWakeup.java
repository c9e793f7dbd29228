// Stand-in for the "core" helper module of the Baidu speech demo (com.baidu.aip.asrwakeup3.core),
// which no registry serves: drives a wake-up engine of the (stand-in) SDK and turns its "wp.*"
// events into IWakeupListener calls.
package com.baidu.aip.asrwakeup3.core.wakeup;

import android.content.Context;

import com.baidu.aip.asrwakeup3.core.wakeup.listener.IWakeupListener;
import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;

import org.json.JSONObject;

import java.util.Map;

public class MyWakeup {

    private EventManager wp;
    private final EventListener adapter;

    public MyWakeup(Context context, final IWakeupListener listener) {
        wp = EventManagerFactory.create(context, "wp");
        adapter = new EventListener() {
            @Override
            public void onEvent(String name, String params, byte[] data, int offset, int length) {
                if ("wp.data".equals(name) || "wp.error".equals(name)) {
                    WakeUpResult result = WakeUpResult.parseJson(name, params);
                    if (result.hasError()) {
                        listener.onError(result.errorCode, result.desc, result);
                    } else {
                        listener.onSuccess(result.word, result);
                    }
                } else if ("wp.exit".equals(name)) {
                    listener.onStop();
                } else if ("wp.audio".equals(name)) {
                    listener.onASrAudio(data, offset, length);
                }
            }
        };
        wp.registerListener(adapter);
    }

    public void start(Map<String, Object> params) {
        if (wp != null) {
            wp.send("wp.start", new JSONObject(params).toString(), null, 0, 0);
        }
    }

    public void stop() {
        if (wp != null) {
            wp.send("wp.stop", null, null, 0, 0);
        }
    }

    public void release() {
        if (wp != null) {
            stop();
            wp.unregisterListener(adapter);
            wp = null;
        }
    }
}
