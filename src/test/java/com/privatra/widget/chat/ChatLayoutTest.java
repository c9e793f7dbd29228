package com.privatra.widget.chat;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privatra.autotools.R;
import com.privatra.launch.Screens;
import com.privatra.ui.voicecontrol.VoiceControlActivity;
import com.privatra.widget.message.MessageLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** In the app's chat screen a message typed and sent shows in the message list; blank input sends nothing. */
@RunWith(RobolectricTestRunner.class)
public class ChatLayoutTest {

    @Test
    public void sentMessageShowsInTheList() throws Exception {
        Screens.waitForConfig();
        VoiceControlActivity screen = Robolectric.buildActivity(VoiceControlActivity.class).setup().get();
        MessageLayout messages = screen.findViewById(R.id.chat_message_layout);
        EditText input = screen.findViewById(R.id.et_chat_input);
        int before = messages.getAdapter().getItemCount();

        input.setText("   ");
        screen.findViewById(R.id.bt_chat_send).performClick();
        assertEquals(before, messages.getAdapter().getItemCount());

        input.setText("打开设置");
        screen.findViewById(R.id.bt_chat_send).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(before + 1, messages.getAdapter().getItemCount());
        assertEquals("", input.getText().toString());
        messages.measure(0, 0);
        messages.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = messages.findViewHolderForAdapterPosition(before);
        assertEquals("打开设置", ((TextView) row.itemView.findViewById(R.id.tv_chat_content)).getText().toString());
    }
}
