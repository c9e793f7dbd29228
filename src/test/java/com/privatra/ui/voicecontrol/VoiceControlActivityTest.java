package com.privatra.ui.voicecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.baidu.aip.asrwakeup3.core.VoiceEvent;
import com.baidu.aip.asrwakeup3.core.wakeup.WakeUpResult;
import com.privatra.autotools.R;
import com.privatra.autotools.core.voicecontrol.recog.RecogEvent;
import com.privatra.launch.Screens;
import com.privatra.widget.message.MessageLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The voice assistant shows each final recognition as a chat row; the voice popup shows wake word and text and closes at the end of speech. */
@RunWith(RobolectricTestRunner.class)
public class VoiceControlActivityTest {

    @Test
    public void finalResultsBecomeChatRowsAndThePopupFollowsTheSpeech() throws Exception {
        Screens.waitForConfig();
        ActivityController<VoiceControlActivity> chatController = Robolectric.buildActivity(VoiceControlActivity.class).setup();
        VoiceControlActivity chat = chatController.get();
        MessageLayout messages = chat.findViewById(R.id.chat_message_layout);
        int before = messages.getAdapter().getItemCount();

        EventBus.getDefault().post(recog("partial_result", "打开"));
        EventBus.getDefault().post(recog("final_result", "打开日记本"));
        ShadowLooper.idleMainLooper();
        assertEquals("only the final result is added", before + 1, messages.getAdapter().getItemCount());
        messages.measure(0, 0);
        messages.layout(0, 0, 1080, 4000);
        assertTrue(texts(messages).contains("打开日记本"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoiceMessageActivity.class).putExtra("wakeupword", "叮当叮当");
        ActivityController<VoiceMessageActivity> popup = Robolectric.buildActivity(VoiceMessageActivity.class, intent).setup();
        TextView title = popup.get().findViewById(R.id.tv_title);
        EventBus.getDefault().post(recog("partial_result", "打开日"));
        assertEquals("叮当叮当：打开日", title.getText().toString());
        EventBus.getDefault().post(WakeUpResult.parseJson("wp.data", "{\"errorCode\":0,\"word\":\"小度小度\"}"));
        EventBus.getDefault().post(recog("final_result", "打开日记本"));
        assertEquals("小度小度：打开日记本", title.getText().toString());
        EventBus.getDefault().post(new VoiceEvent("asr.end", null, null, 0, 0));
        assertTrue(popup.get().isFinishing());
        popup.destroy();
        chatController.destroy();
    }

    private static RecogEvent recog(String type, String text) {
        return JSON.parseObject("{\"result_type\":\"" + type + "\",\"best_result\":\"" + text + "\"}", RecogEvent.class);
    }

    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }
}
