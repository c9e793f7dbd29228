package com.privatra.widget.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privatra.autotools.R;
import com.privatra.launch.Screens;
import com.privatra.ui.voicecontrol.VoiceControlActivity;
import com.privatra.widget.message.MessageInfo;
import com.privatra.widget.message.MessageLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** In the app's chat screen a message typed and sent shows in the message list; blank input sends nothing; a message edited and added below is a new one. */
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

        // a long press on it, "编辑", then "add below" in the edit popup inserts a new message and
        // leaves the one pressed as it was
        MessageInfo pressed = messages.getChatProvider().getDataSource().get(before - 1);
        String pressedId = pressed.getId();
        row.itemView.findViewById(R.id.tv_chat_content).performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        menu.getMenu().performIdentifierAction(1, 0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) popup.findViewById(R.id.et_content)).setText("打开蓝牙");
        popup.findViewById(R.id.bt_add_down).performClick();
        ShadowLooper.idleMainLooper();
        List<MessageInfo> all = messages.getChatProvider().getDataSource();
        assertEquals(before + 1, all.size());
        assertSame(pressed, all.get(before - 1));
        assertEquals(pressedId, pressed.getId());
        assertEquals("打开设置", pressed.getExtra());
        assertNotSame(pressed, all.get(before));
        assertEquals("打开蓝牙", all.get(before).getExtra());
    }
}
