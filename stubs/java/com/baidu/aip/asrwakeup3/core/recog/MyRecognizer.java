// Stand-in for the "core" helper module of the Baidu speech demo (com.baidu.aip.asrwakeup3.core),
// which no registry serves: drives the recognition engine of the (stand-in) SDK and turns its
// "asr.*" events into IRecogListener calls. One recognizer at a time: getRecognizer releases the
// previous one.
package com.baidu.aip.asrwakeup3.core.recog;

import android.content.Context;

import com.baidu.aip.asrwakeup3.core.recog.listener.IRecogListener;
import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;

import org.json.JSONObject;

import java.util.Map;

public class MyRecognizer {

    private static MyRecognizer current;

    private EventManager asr;
    private final EventListener adapter;

    private MyRecognizer(Context context, final IRecogListener listener) {
        asr = EventManagerFactory.create(context, "asr");
        adapter = new EventListener() {
            @Override
            public void onEvent(String name, String params, byte[] data, int offset, int length) {
                if ("asr.ready".equals(name)) {
                    listener.onAsrReady();
                } else if ("asr.begin".equals(name)) {
                    listener.onAsrBegin();
                } else if ("asr.end".equals(name)) {
                    listener.onAsrEnd();
                } else if ("asr.partial".equals(name)) {
                    RecogResult result = RecogResult.parseJson(params);
                    if (result.isFinalResult()) {
                        listener.onAsrFinalResult(result.getResultsRecognition(), result);
                    } else if (result.isPartialResult()) {
                        listener.onAsrPartialResult(result.getResultsRecognition(), result);
                    }
                } else if ("asr.finish".equals(name)) {
                    RecogResult result = RecogResult.parseJson(params);
                    if (result.hasError()) {
                        listener.onAsrFinishError(result.getError(), result.getSubError(), result.getDesc(), result);
                    } else {
                        listener.onAsrFinish(result);
                    }
                } else if ("asr.exit".equals(name)) {
                    listener.onAsrExit();
                }
            }
        };
        asr.registerListener(adapter);
    }

    public static synchronized MyRecognizer getRecognizer(Context context, IRecogListener listener) {
        if (current != null) {
            current.release();
        }
        current = new MyRecognizer(context, listener);
        return current;
    }

    public void start(Map<String, Object> params) {
        if (asr != null) {
            asr.send("asr.start", new JSONObject(params).toString(), null, 0, 0);
        }
    }

    public void stop() {
        if (asr != null) {
            asr.send("asr.stop", null, null, 0, 0);
        }
    }

    public void cancel() {
        if (asr != null) {
            asr.send("asr.cancel", null, null, 0, 0);
        }
    }

    public void release() {
        if (asr != null) {
            cancel();
            asr.unregisterListener(adapter);
            asr = null;
        }
        synchronized (MyRecognizer.class) {
            if (current == this) {
                current = null;
            }
        }
    }
}
