package com.baidu.aip.asrwakeup3.core.wakeup;

import android.app.Service;
import android.content.Intent;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Service that runs the wake-up ("wp") and recognition ("asr") engines of the speech SDK directly and
 * gets their raw events in {@link #onEvent}, which the subclass handles. Started with the actions of
 * {@link BaseWakeUpConstants}; the config comes with the intent, else from
 * {@link #getVoiceControlConfig()}.
 */
public abstract class WakeUpService2 extends Service implements EventListener, BaseWakeUpConstants {

    protected EventManager wakeup;
    protected EventManager asr;

    @Override
    public void onCreate() {
        super.onCreate();
        wakeup = EventManagerFactory.create(this, "wp");
        wakeup.registerListener(this);
        asr = EventManagerFactory.create(this, "asr");
        asr.registerListener(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        if (action != null) {
            VoiceControlConfig config = intent.getParcelableExtra(EXTRA_VOICECONTROLCONFIG);
            if (config == null) {
                config = getVoiceControlConfig();
            }
            switch (action) {
                case ACTION_START_WAKEUP:
                    startwakeup(config);
                    break;
                case ACTION_STOP_WAKEUP:
                    releasewakeup();
                    break;
                case ACTION_START_RECOGN:
                    startrecog(config, false);
                    break;
                case ACTION_STOP_RECOGN:
                    stoprecog();
                    break;
                default:
                    break;
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Slot data sent with recognition when the config's slotdata is on.
     */
    protected abstract List<SlotData> getSlotDatas();

    protected abstract VoiceControlConfig getVoiceControlConfig();

    public void startwakeup() {
        startwakeup(getVoiceControlConfig());
    }

    /**
     * Starts listening for the wake words of the config's wake-up file; a running wake-up is
     * restarted.
     */
    public void startwakeup(VoiceControlConfig config) {
        JSONObject params = new JSONObject();
        try {
            params.put("kws-file", config.wakeupfile);
            params.put("appid", config.baiduappid);
            params.put("key", config.baiduappkey);
            params.put("secret", config.baidusecret);
            params.put("accept-audio-data", config.acceptaudiodata);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        wakeup.send("wp.stop", null, null, 0, 0);
        wakeup.send("wp.start", params.toString(), null, 0, 0);
    }

    /**
     * Stops listening for wake words.
     */
    public void releasewakeup() {
        wakeup.send("wp.stop", null, null, 0, 0);
    }

    /**
     * Starts recognition right after a wake-up: the audio since backTrakInMs before now is taken in.
     */
    public void startrecog() {
        startrecog(getVoiceControlConfig(), true);
    }

    private void startrecog(VoiceControlConfig config, boolean fromwake) {
        JSONObject params = new JSONObject();
        try {
            params.put("appid", config.baiduappid);
            params.put("key", config.baiduappkey);
            params.put("secret", config.baidusecret);
            params.put("pid", config.pid);
            params.put("vad", config.vad);
            params.put("vad.endpoint-timeout", config.endpointtimeout);
            params.put("decoder", config.decoder);
            params.put("grammar", config.grammarfile);
            params.put("accept-audio-volume", config.acceptaudiovolume);
            params.put("accept-audio-data", config.acceptaudiodata);
            if (fromwake && config.wakeuprecogn) {
                params.put("audio.mills", System.currentTimeMillis() - config.backTrakInMs);
            }
            if (config.soundalt) {
                params.put("sound_start", config.startsound);
                params.put("sound_end", config.endsound);
                params.put("sound_success", config.successsound);
                params.put("sound_error", config.errorsound);
                params.put("sound_cancel", config.cancelsound);
            }
            if (config.slotdata) {
                JSONObject slotData = new JSONObject();
                List<SlotData> slotDatas = getSlotDatas();
                for (int i = 0; i < slotDatas.size(); i++) {
                    SlotData slot = slotDatas.get(i);
                    if (slot.getDatas() != null) {
                        slotData.put(slot.getName(), new JSONArray(slot.getDatas()));
                    }
                }
                params.put("slot-data", slotData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        asr.send("asr.cancel", null, null, 0, 0);
        asr.send("asr.start", params.toString(), null, 0, 0);
    }

    public void stoprecog() {
        asr.send("asr.stop", null, null, 0, 0);
    }

    @Override
    public void onDestroy() {
        wakeup.send("wp.stop", null, null, 0, 0);
        wakeup.unregisterListener(this);
        asr.send("asr.cancel", null, null, 0, 0);
        asr.unregisterListener(this);
        super.onDestroy();
    }
}
