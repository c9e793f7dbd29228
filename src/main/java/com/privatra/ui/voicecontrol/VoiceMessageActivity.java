/*
 * Listening overlay for voice recognition. It shows the wake-up word and the recognized text as
 * they arrive over EventBus, animates a wave while listening, and loads a native ad into its ad
 * slot. A final result stops the wave, an "asr.end" voice event closes the screen, and exit stops
 * recognition before closing. EventBus registration in onCreate is balanced by the unregister in
 * onDestroy.
 */
package com.privatra.ui.voicecontrol;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.aip.asrwakeup3.core.VoiceEvent;
import com.baidu.aip.asrwakeup3.core.wakeup.WakeUpResult;
import com.privatra.advice.AdviceManager;
import com.privatra.autotools.R;
import com.privatra.autotools.core.voicecontrol.VoiceControlManager;
import com.privatra.autotools.core.voicecontrol.recog.RecogEvent;
import com.privatra.widget.ThemeColorMultiWaveHeader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/script/voicemessage")
public class VoiceMessageActivity extends AppCompatActivity {
    /**
     * Injected from the route arguments by ARouter and replaced by each wake-up event; while it is
     * null, only the recognized text is shown.
     */
    @Autowired
    public String wakeupword;
    TextView tvtitle;
    ThemeColorMultiWaveHeader waveHeader;
    LinearLayout llad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before registration, so wakeupword is set before any event handler reads
        // it.
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);
        setContentView(com.privatra.autotools.R.layout.activity_voice_recog_content);
        llad=findViewById(com.privatra.autotools.R.id.ll_advice);
        tvtitle = findViewById(com.privatra.autotools.R.id.tv_title);
        waveHeader = findViewById(com.privatra.autotools.R.id.wave);
        waveHeader.start();
        AdviceManager.getInstance().showNative(this,llad,null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveVoiceMessage(WakeUpResult wakeUpResult) {
        wakeupword = wakeUpResult.word;
        tvtitle.setText(wakeupword);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveVoiceMessage(RecogEvent recogEvent) {
        if (recogEvent.isFinalResult()) {
            if (wakeupword != null) {
                tvtitle.setText(wakeupword + "：" + recogEvent.bestResult);
            } else {
                tvtitle.setText(recogEvent.bestResult);
            }
            waveHeader.stop();
        } else if (recogEvent.isNluResult()) {
        } else if (recogEvent.isPartialResult()) {
            if (wakeupword != null) {
                tvtitle.setText(wakeupword + "：" + recogEvent.bestResult);
            } else {
                tvtitle.setText(recogEvent.bestResult);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveVoiceEvent(VoiceEvent voiceEvent) {
        // Only the "asr.end" event closes the screen; other voice events are ignored.
        if (voiceEvent.name.equals("asr.end")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void exit(View view) {
        VoiceControlManager.stopRecogn(this);
        finish();
    }

}
