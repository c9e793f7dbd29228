package com.privatra.autotools.core.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.privatra.autotools.R;
import com.privatra.autotools.core.debug.server.DebugServerManager;
import com.privatra.autotools.core.provide.RewardAppDataProvide;
import com.privatra.config.bean.config.Script;
import com.privatra.launch.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.ServerSocket;
import java.net.URI;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The group-control task list sends its scripts as a named group task to the selected devices. */
@RunWith(RobolectricTestRunner.class)
public class GroupControlTaskManageActivityTest {
    private int port;

    @After
    public void stopServer() {
        DebugServerManager.getInstance().stop(port);
    }

    @Test
    public void groupTaskReachesTheSelectedDevice() throws Exception {
        Screens.waitForConfig();
        // the host is on and one phone has joined and is selected
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        DebugServerManager.getInstance().start(port);
        BlockingQueue<String> received = new LinkedBlockingQueue<>();
        GroupControlActivityTest.Peer peer = null;
        for (int i = 0; i < 50 && peer == null; i++) {
            GroupControlActivityTest.Peer p = new GroupControlActivityTest.Peer(new URI("ws://127.0.0.1:" + port), received);
            if (p.connectBlocking(2, TimeUnit.SECONDS)) peer = p; else Thread.sleep(100);
        }
        assertNotNull(peer);
        try {
            peer.send("{\"type\":\"hello\",\"data\":{\"device_name\":\"P\",\"app_version\":\"2.1.2\",\"app_version_code\":32,"
                    + "\"client_version\":2,\"userinfo\":\"{}\"}}");
            received.poll(5, TimeUnit.SECONDS);
            Screens.waitFor(() -> DebugServerManager.getInstance().getPortDebugServer(port).getDebugDevice(0) != null);
            DebugServerManager.getInstance().getPortDebugServer(port).getDebugDevice(0).setSelect(true);

            Script script = new Script();
            script.name = "sign-in";
            RewardAppDataProvide.getInstance("groupcontrol").addScript(script);
            Intent open = new Intent(RuntimeEnvironment.getApplication(), GroupControlTaskManageActivity.class).putExtra("group", "groupcontrol");
            GroupControlTaskManageActivity activity = Robolectric.buildActivity(GroupControlTaskManageActivity.class, open).setup().get();
            shadowOf(activity).clickMenuItem(R.id.action_add_grouptask);
            ShadowLooper.idleMainLooper();
            View input = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            Screens.first(input, EditText.class).setText("morning");
            Screens.firstText(input, "确定").performClick();
            ShadowLooper.idleMainLooper();
            ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok).performClick();

            JSONObject data = JSON.parseObject(received.poll(5, TimeUnit.SECONDS)).getJSONObject("data");
            assertEquals("addscripts", data.getString("command"));
            assertEquals("morning", data.getString("type"));
            assertTrue(data.getString("scripts").contains("sign-in"));
        } finally {
            peer.closeBlocking();
        }
    }
}
