package com.privatra.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemConstants;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.privatra.autotools.R;
import com.privatra.config.UserManager;
import com.privatra.config.UserManagerAccounts;
import com.privatra.launch.Screens;
import com.privatra.launch.Backend;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** An agent adds an app invite config from the system's list, edits it and deletes it (kept on the server). */
@RunWith(RobolectricTestRunner.class)
public class InviteCodeConfigActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        Backend.start();
    }

    @After
    public void deviceUserAgain() throws Exception {
        UserManagerAccounts.deviceUser();
    }

    private static JSONArray mine() {
        try (InputStream in = new URL("http://127.0.0.1:" + Backend.PORT + "/invite?action=myinviteconfigs&uniIdToken="
                + UserManager.getInstance().getUserToken()).openStream()) {
            return JSON.parseArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static InviteConfigInputActivity openInput() {
        ShadowLooper.idleMainLooper();
        Intent input = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InviteConfigInputActivity.class.getName(), input.getComponent().getClassName());
        return Robolectric.buildActivity(InviteConfigInputActivity.class, input).setup().get();
    }

    @Test
    public void agentAddsEditsAndDeletesAConfig() throws Exception {
        UserManagerAccounts.logIn("agentuser", "agent123");
        Screens.routeFromThisApp();
        int before = mine().size();

        // add: the system's configs are offered; the chosen one is filled in and saved as the agent's own
        InviteCodeConfigActivity list = Robolectric.buildActivity(InviteCodeConfigActivity.class).setup().get();
        list.findViewById(R.id.bt_add).performClick();
        Dialog offered = Screens.waitForDialog("示例应用");
        assertNotNull("the system's configs are not offered", offered);
        Screens.find(offered.getWindow().getDecorView(), "选中").performClick();
        openInput().findViewById(R.id.bt_save).performClick();
        assertTrue("not added", Screens.waitUntil(() -> mine().size() == before + 1));

        // edit: the agent's list shows it; its edit screen switches it off
        list = Robolectric.buildActivity(InviteCodeConfigActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        assertTrue(Screens.waitUntil(() -> {
            Screens.layout(rows);
            return rows.getAdapter() != null && rows.getAdapter().getItemCount() == before + 1;
        }));
        RecyclerView.ViewHolder last = rows.findViewHolderForAdapterPosition(before);
        assertEquals("已填写", ((TextView) last.itemView.findViewById(R.id.tv_finish)).getText().toString());
        last.itemView.findViewById(R.id.bt_edit).performClick();
        InviteConfigInputActivity edit = openInput();
        ((Switch) edit.findViewById(R.id.sw_open)).setChecked(false);
        edit.findViewById(R.id.bt_save).performClick();
        assertTrue("not edited", Screens.waitUntil(() -> !mine().getJSONObject(before).getBooleanValue("open")));

        // delete: swiping the row away deletes it on the server
        InviteCodeConfigAdapter adapter = WrapperAdapterUtils.findWrappedAdapter(rows.getAdapter(), InviteCodeConfigAdapter.class);
        adapter.onSwipeItem((InviteCodeConfigViewHolder) last, before, SwipeableItemConstants.RESULT_SWIPED_LEFT).performAction();
        assertTrue("not deleted", Screens.waitUntil(() -> mine().size() == before));
        assertFalse(list.isFinishing());
    }

    @Test
    public void aUserBelowAgentLevelIsRefused() throws Exception {
        String name = UserManagerAccounts.uniqueName();
        UserManagerAccounts.register(name, "pw-" + name);
        UserManagerAccounts.logIn(name, "pw-" + name);

        InviteCodeConfigActivity list = Robolectric.buildActivity(InviteCodeConfigActivity.class).setup().get();
        list.findViewById(R.id.bt_add).performClick();
        assertTrue(Screens.waitUntil(() -> Screens.toastShown("当前用户没有该权限")));
        // the input screen needs level 99 and closes at once
        assertTrue(Robolectric.buildActivity(InviteConfigInputActivity.class).setup().get().isFinishing());
    }
}
