package com.privatra.autotools.core.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.privatra.autotools.R;
import com.privatra.autotools.core.debug.server.DebugServerManager;
import com.privatra.autotools.core.script.Scripts;
import com.privatra.config.bean.config.Script;
import com.privatra.constant.Pref;
import com.privatra.launch.Screens;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.ServerSocket;
import java.net.URI;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The group-control host starts its debug server, lists a device after its hello, sends it a run, shows it offline when it leaves. */
@RunWith(RobolectricTestRunner.class)
public class GroupControlActivityTest {
    private int port;

    @After
    public void stopServer() {
        DebugServerManager.getInstance().stop(port);
    }

    @Test
    public void deviceIsListedGetsTheRunAndShowsOfflineWhenItLeaves() throws Exception {
        Screens.waitForConfig();
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // the host used this port last time
        DebugServerManager.getInstance().getPortDebugServer(port);
        Pref.getAppVersionSp().put("lastdebugserverport", port, true);
        GroupControlActivity activity = Robolectric.buildActivity(GroupControlActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_port)).setText(String.valueOf(port));
        activity.findViewById(R.id.sw_debug_server).performClick();

        BlockingQueue<String> received = new LinkedBlockingQueue<>();
        Peer peer = null;
        for (int i = 0; i < 50 && peer == null; i++) {
            Peer p = new Peer(new URI("ws://127.0.0.1:" + port), received);
            if (p.connectBlocking(2, TimeUnit.SECONDS)) peer = p; else Thread.sleep(100);
        }
        assertNotNull("the debug server does not listen on " + port, peer);
        try {
            JSONObject hello = new JSONObject();
            hello.put("device_name", "Peer Phone");
            hello.put("app_version", "2.1.2");
            hello.put("app_version_code", 32);
            hello.put("client_version", 2);
            hello.put("userinfo", "{\"_id\":\"u1\",\"nickname\":\"peer-user\"}");
            JSONObject msg = new JSONObject();
            msg.put("type", "hello");
            msg.put("data", hello);
            peer.send(msg.toJSONString());
            assertEquals("hello", JSON.parseObject(received.poll(5, TimeUnit.SECONDS)).getString("type"));

            RecyclerView list = activity.findViewById(R.id.device_list);
            RecyclerView.ViewHolder row = null;
            for (int i = 0; i < 50 && row == null; i++) {
                ShadowLooper.idleMainLooper();
                list.measure(0, 0);
                list.layout(0, 0, 1080, 1920);
                row = list.findViewHolderForAdapterPosition(1);
            }
            assertNotNull("the device is not listed", row);
            assertEquals("peer-user", ((TextView) row.itemView.findViewById(R.id.tv_name)).getText().toString());
            assertEquals("127.0.0.1", ((TextView) row.itemView.findViewById(R.id.tv_ip)).getText().toString());

            // the user selects the device, then runs a script on the selected devices
            ((CheckBox) row.itemView.findViewById(R.id.cb_select)).performClick();
            Script script = new Script();
            script.name = "group-run";
            Scripts.selectDeviceRunScript(activity, script);
            ShadowLooper.idleMainLooper();
            ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok).performClick();

            JSONObject command = JSON.parseObject(received.poll(5, TimeUnit.SECONDS));
            assertEquals("command", command.getString("type"));
            assertEquals("runScript", command.getJSONObject("data").getString("command"));
            assertTrue(command.getJSONObject("data").getString("script").contains("group-run"));

            // the phone leaves while the list is shown: its row says so
            peer.closeBlocking();
            TextView ip = null;
            for (int i = 0; i < 50 && (ip == null || !"下线了".equals(ip.getText().toString())); i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
                list.measure(0, 0);
                list.layout(0, 0, 1080, 1920);
                ip = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_ip);
            }
            assertEquals("下线了", ip.getText().toString());
        } finally {
            peer.closeBlocking();
        }
    }

    @Test
    public void portAbove65535IsClampedAndEmptyPortKeepsTheLast() throws Exception {
        Screens.waitForConfig();
        GroupControlActivity activity = Robolectric.buildActivity(GroupControlActivity.class).setup().get();
        EditText field = activity.findViewById(R.id.et_port);
        field.setText("70000");
        assertEquals("65535", field.getText().toString());
        field.setText("");
        GroupControlView view = activity.findViewById(R.id.groupcontrol);
        view.setVisibility(android.view.View.GONE);
        view.setVisibility(android.view.View.VISIBLE);
        assertTrue(((TextView) activity.findViewById(R.id.tv_server_state)).getText().toString().endsWith(":65535"));
    }

    /** a plain WebSocket peer standing for a phone that joins the host */
    static class Peer extends WebSocketClient {
        private final BlockingQueue<String> received;

        Peer(URI uri, BlockingQueue<String> received) {
            super(uri);
            this.received = received;
        }

        @Override public void onOpen(ServerHandshake handshake) { }
        @Override public void onMessage(String message) { received.add(message); }
        @Override public void onClose(int code, String reason, boolean remote) { }
        @Override public void onError(Exception ex) { }
    }
}
