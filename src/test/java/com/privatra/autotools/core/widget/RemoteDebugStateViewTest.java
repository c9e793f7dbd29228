package com.privatra.autotools.core.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ClipboardUtils;
import com.privatra.autotools.R;
import com.privatra.autotools.core.debug.client.DebugClientService;
import com.privatra.launch.Screens;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The "connect to PC" card connects the debug client to a debug server (a plain WebSocket
 * peer on loopback), which sees its hello, runs a pushed script, and receives the debug content the user sends;
 * a refused connection is retried.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteDebugStateViewTest {
    private final BlockingQueue<JSONObject> received = new LinkedBlockingQueue<>();
    private WebSocketServer server;
    private int port;
    private RemoteDebugStateView card;

    @Before
    public void startPeer() throws Exception {
        Screens.waitForConfig();
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        server = new WebSocketServer(new InetSocketAddress("127.0.0.1", port)) {
            @Override public void onOpen(WebSocket conn, ClientHandshake handshake) { }
            @Override public void onClose(WebSocket conn, int code, String reason, boolean remote) { }
            @Override public void onError(WebSocket conn, Exception ex) { }
            @Override public void onStart() { }

            @Override
            public void onMessage(WebSocket conn, String message) {
                JSONObject msg = JSON.parseObject(message);
                received.add(msg);
                if ("hello".equals(msg.getString("type"))) conn.send("{\"type\":\"hello\"}");
            }
        };
        server.setReuseAddr(true);
        // the phone is on a Wi-Fi network whose gateway is loopback
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 0x0100007f;
        dhcp.gateway = 0x0100007f;
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        server.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        card = new RemoteDebugStateView(activity);
        activity.setContentView(card);
    }

    @After
    public void stopPeer() throws Exception {
        DebugClientService.getInstance().disconnectIfNeeded();
        server.stop(1000);
    }

    private void connect() throws Exception {
        card.findViewById(R.id.sw_button).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("127.0.0.1:" + port);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        JSONObject hello = received.poll(10, TimeUnit.SECONDS);
        assertEquals("hello", hello.getString("type"));
        for (int i = 0; i < 100 && DebugClientService.getInstance().getClientState().getState() != 2; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, DebugClientService.getInstance().getClientState().getState());
    }

    @Test
    public void connectsSaysHelloAndRunsThePushedScript() throws Exception {
        connect();
        assertTrue(card.tvdesc.getText().toString().startsWith("主机：127.0.0.1:" + port));

        File mark = new File(RuntimeEnvironment.getApplication().getFilesDir(), "ran-by-debug-server");
        String run = "{\"type\":\"command\",\"data\":{\"command\":\"run\",\"id\":\"r1\",\"name\":\"remote\","
                + "\"script\":\"new java.io.File('" + mark.getPath() + "').createNewFile();\"}}";
        server.broadcast(run);
        for (int i = 0; i < 100 && !mark.exists(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("the pushed script did not run", mark.exists());
    }

    @Test
    public void refusedConnectionIsRetried() throws Exception {
        int closed;
        try (ServerSocket free = new ServerSocket(0)) {
            closed = free.getLocalPort();
        }
        card.findViewById(R.id.sw_button).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("127.0.0.1:" + closed);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        for (int i = 0; i < 100 && DebugClientService.getInstance().getClientState().getState() != 3; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(3, DebugClientService.getInstance().getClientState().getState());
        assertEquals("尝试重新连接:127.0.0.1:" + closed + ":1次", card.tvdesc.getText().toString());
        assertTrue(!card.sw_open.isChecked());
    }

    @Test
    public void debugContentGoesToTheServerOnlyWhenConnected() throws Exception {
        // not connected: the upload dialog does not open
        card.findViewById(R.id.im_setting).performClick();
        Dialog none = ShadowDialog.getLatestDialog();
        assertNull(none);

        connect();
        ClipboardUtils.copyText("node: text=OK id=btn_ok");
        card.findViewById(R.id.im_setting).performClick();
        MaterialDialog upload = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("node: text=OK id=btn_ok", upload.getInputEditText().getText().toString());
        upload.getActionButton(DialogAction.POSITIVE).performClick();
        JSONObject log = received.poll(10, TimeUnit.SECONDS);
        assertEquals("log", log.getString("type"));
        assertEquals("node: text=OK id=btn_ok", log.getJSONObject("data").getString("log"));
    }
}
