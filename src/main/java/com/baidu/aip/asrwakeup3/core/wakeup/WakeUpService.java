/*
 * Abstract Android service running Baidu wake-word detection and speech recognition, driven by
 * start intents whose action selects starting or stopping either engine. Both engines are created
 * lazily and reused: startwakeup feeds a wake engine, and a successful wake-up can start
 * recognition through startRecognService with the last stored config. State shared across calls
 * includes mControlConfig, the wakeuprecogn flag and the fromwake flag that makes the recognition
 * started right after a wake-up look back in time. Wake results are posted on the EventBus, and
 * subclasses supply the slot data used for recognition.
 */
package com.baidu.aip.asrwakeup3.core.wakeup;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.privatra.autotools.R;
import com.baidu.aip.asrwakeup3.core.mini.AutoCheck;
import com.baidu.aip.asrwakeup3.core.recog.MyRecognizer;
import com.baidu.aip.asrwakeup3.core.recog.listener.StatusRecogListener;
import com.baidu.aip.asrwakeup3.core.wakeup.listener.IWakeupListener;
import com.baidu.speech.utils.LogUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class WakeUpService extends Service implements BaseWakeUpConstants {

    private static final String TAG      = "wakeupservice";
    /**
     * Asset path passed as kws-file on every wake-up start.
     */
    String wakeupfile = "assets:///wk叮当你好，小度你好，易川你好.bin";
    String grammarfile = "assets:///baidu_speech_grammar.bsg";
    /**
     * Whether a successful wake-up should go on to start recognition; refreshed from the config on
     * each start of either engine.
     */
    private boolean wakeuprecogn = true;
    public VoiceControlConfig mControlConfig;
    /**
     * Set by a successful wake-up just before recognition is started, and cleared inside
     * startRecognService.
     */
    private boolean fromwake = false;

    protected MyWakeup myWakeup;

    protected MyRecognizer myRecognizer;

    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns null while no service
     * instance exists.
     */
    public static WakeUpService service;

    public static WakeUpService getInstance() {
        if (service != null) {
            return service;
        }
        return null;
    }


    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        service=this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or null action is ignored, and unknown actions fall through to default.
        if (intent != null) {
            String wakeupcom = intent.getAction();
            if (wakeupcom != null) {
                switch (wakeupcom) {

                    case "startwakeupService":
                        startwakeup(intent);
                        break;
                    case "stopwakeupService":
                        stopwakeup();
                        break;
                    case "startRecognService":
                        startRecognService(intent);
                        break;
                    case "stopRecognService":
                        stopRecognService();
                        break;
                    default:
                        break;

                }

            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public void stopRecognService() {
        if (myRecognizer != null) {
            myRecognizer.stop();
        }
    }

    public void startRecognService(Intent intent) {
        // The config extra is optional; if it is absent, the previously stored mControlConfig is
        // used.
        VoiceControlConfig controlConfig =
                intent.getParcelableExtra("voicecontrolconfig");
        if (controlConfig != null) {
            mControlConfig = controlConfig;
        }
        startRecognService(mControlConfig);
    }

    public void startRecognService(VoiceControlConfig controlConfig) {
        // The first call creates the recognizer; later calls cancel the running recognition before
        // restarting it with new parameters.
        if (myRecognizer == null) {
            myRecognizer = MyRecognizer.getRecognizer(WakeUpService.this, new StatusRecogListener());
        } else {
            myRecognizer.cancel();
        }
        Map<String, Object> params = new LinkedHashMap<>();
        wakeuprecogn = controlConfig.wakeuprecogn;

        params.put("appid", controlConfig.baiduappid);
        params.put("key", controlConfig.baiduappkey);
        params.put("secret", controlConfig.baidusecret);
        params.put("accept-audio-volume", controlConfig.acceptaudiovolume);
        params.put("decoder", controlConfig.decoder);
        params.put("vad", controlConfig.vad);
        // The endpoint timeout is fixed at 2500 whatever the config says.
        params.put("vad.endpoint-timeout", 2500);
        params.put("grammar", controlConfig.grammarfile);
        params.put("pid", controlConfig.pid);
        // After a wake-up, audio.mills points backTrakInMs into the past, e.g. now 10000 and
        // backTrakInMs 1500 give 8500. fromwake is cleared once used, so only the start that
        // follows a wake-up gets this.
        if (controlConfig.wakeuprecogn && fromwake) {
            params.put("audio.mills", System.currentTimeMillis() - controlConfig.backTrakInMs);
        }
        fromwake = false;
        // When prompt sounds are enabled, raw resource ids for each recognition stage are passed
        // to the engine.
        if (controlConfig.soundalt) {
            params.put("sound_start", R.raw.bdspeech_recognition_start);
            params.put("sound_end", R.raw.bdspeech_speech_end);
            params.put("sound_success", R.raw.bdspeech_recognition_success);
            params.put("sound_error", R.raw.bdspeech_recognition_error);
            params.put("sound_cancel", R.raw.bdspeech_recognition_cancel);
        }
        // Each SlotData from the subclass becomes a JSON array under its name, so a name "city"
        // with datas ["a","b"] gives {"city":["a","b"]}. On a JSONException slot-data is left out
        // and recognition still starts.
        if (controlConfig.slotdata) {
            try {
                List<SlotData> slotDatas = getSlotDatas();
                JSONObject slotData = new JSONObject();
                for (int i = 0; i < slotDatas.size(); i++) {
                    slotData.put(slotDatas.get(i).getName(), new JSONArray(slotDatas.get(i).getDatas()));
                }
                params.put("slot-data", slotData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The check only logs its error message when a message with what 100 arrives; the Handler
        // uses the looper of the calling thread.
        new AutoCheck(getApplicationContext(), new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 100) {
                    AutoCheck autoCheck = (AutoCheck) msg.obj;
                    synchronized (autoCheck) {
                        String message = autoCheck.obtainErrorMessage();

                        Log.d("AutoCheckMessage", message);
                    }
                }
            }
        }, true).checkAsr(params);
        // Recognition starts right after the check is launched, without waiting for its result.
        myRecognizer.start(params);
    }

    /**
     * Only called when the config's slotdata flag is set.
     */
    protected abstract List<SlotData> getSlotDatas();

    /**
     * Releases the engine rather than stopping it; myWakeup is cleared so the next start creates
     * a new one.
     */
    public void stopwakeup() {
        if (this.myWakeup != null) {
            myWakeup.release();
            myWakeup = null;
        }

    }

    @Override
    public void onDestroy() {
        if (this.myRecognizer != null) {
            // Both engines are released on destroy, and the static instance is cleared after
            // super.onDestroy.
            myRecognizer.release();
        }
        if (this.myWakeup != null) {
            myWakeup.release();
        }
        super.onDestroy();
        service=null;
    }

    public void startwakeup(Intent intent) {
        VoiceControlConfig controlConfig =
                intent.getParcelableExtra("voicecontrolconfig");
        // A missing config extra makes this a no-op, unlike startRecognService(Intent), which
        // falls back to the stored config.
        if (controlConfig != null) {
            startwakeup(controlConfig);
        }
    }

    public void startwakeup(VoiceControlConfig controlConfig) {
        // Stored so the wake listener's later call to startRecognService uses this config.
        mControlConfig = controlConfig;
        wakeuprecogn = controlConfig.wakeuprecogn;
        // The listener is created when no engine is held (first start or after stopwakeup); later
        // calls reuse it, and it reads the current mControlConfig and wakeuprecogn.
        if (myWakeup == null) {
            myWakeup = new MyWakeup(this, new IWakeupListener() {
                @Override
                public void onSuccess(String word, WakeUpResult result) {
                    LogUtil.e(TAG, "唤醒成功，唤醒词：" + word);
                    EventBus.getDefault().post(result);
                    // fromwake is set first so that this recognition start adds the audio.mills
                    // look-back.
                    if (wakeuprecogn) {
                        fromwake = true;
                        startRecognService(mControlConfig);
                    }
                }

                @Override
                public void onStop() {
                    LogUtil.e(TAG, "唤醒词识别结束：" );
                }

                @Override
                public void onError(int errorCode, String errorMessage, WakeUpResult result) {
                    LogUtil.e(TAG, "唤醒错误：" + errorCode + ";错误消息：" + errorMessage + "; 原始返回" + result.getOrigalJson());
                    EventBus.getDefault().post(result);

                }

                @Override
                public void onASrAudio(byte[] data, int offset, int length) {
                    LogUtil.e(TAG, "audio data： " + data.length);
                }
            });
        }
        // Unlike recognition, this map does not keep insertion order.
        Map<String, Object> params = new HashMap<>();

        params.put("kws-file",wakeupfile);
        params.put("appid", mControlConfig.baiduappid);
        params.put("key", mControlConfig.baiduappkey);
        params.put("secret", mControlConfig.baidusecret);
        params.put("decoder", mControlConfig.decoder);
        params.put("grammar", mControlConfig.grammarfile);

        params.put("accept-audio-data", mControlConfig.acceptaudiodata);
        try {
            // Wake-up slot data is a fixed literal set of name and appname lists, not taken from
            // getSlotDatas or the config.
            JSONObject slotdata = new JSONObject();
            slotdata.put("name", new JSONArray().put("妈妈").put("李四"))
                    .put("appname", new JSONArray().put("手百").put("度秘"));
            params.put("slot-data", slotdata);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new AutoCheck(getApplicationContext(), new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 100) {
                    AutoCheck autoCheck = (AutoCheck) msg.obj;
                    synchronized (autoCheck) {
                        String message = autoCheck.obtainErrorMessage();
                        Log.d("AutoCheckMessage", message);
                    }
                }
            }
        }, true).checkAsr(params);
        myWakeup.start(params);
    }

    /**
     * Stops both engines without releasing them, so they can be started again; stopwakeup instead
     * releases the wake engine.
     */
    public void stop() {
        if (myWakeup != null) {
            myWakeup.stop();
        }
        if (myRecognizer != null) {
            myRecognizer.stop();
        }
    }

}
