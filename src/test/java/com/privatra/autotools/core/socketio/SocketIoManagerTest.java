package com.privatra.autotools.core.socketio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.privatra.autotools.core.room.entity.ScriptTask;
import com.privatra.autotools.core.script.Scripts;
import com.privatra.config.bean.config.Script;
import com.privatra.event.ScanResult;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Scanning a cloud-control code connects the app to the centre (the socket.io peer in stubs/server,
 * on loopback); a run command the centre sends to the device's group runs the script, and a run this phone sends
 * to its group through the centre reaches the group.
 */
@RunWith(RobolectricTestRunner.class)
public class SocketIoManagerTest {
    private Process peer;
    private int port;

    @Before
    public void startPeer() throws Exception {
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        peer = new ProcessBuilder("python3", "stubs/server/socketio_peer.py", "--port", String.valueOf(port))
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        for (int i = 0; i < 100; i++) {
            try {
                http("GET", "/members?group=none", null);
                return;
            } catch (java.io.IOException notYet) {
                Thread.sleep(100);
            }
        }
    }

    @After
    public void stopPeer() {
        peer.destroy();
    }

    @Test
    public void scannedCentreRunsTheCommandSentToTheGroup() throws Exception {
        // before any centre is scanned, a cloud run is refused
        Script sent = new Script();
        sent.name = "sent-through-centre";
        sent.type = ScriptTask.FROM_STRING;
        Scripts.webcontrolRunScript(RuntimeEnvironment.getApplication(), sent);
        ShadowLooper.idleMainLooper();
        assertEquals("云控中心未连接，请先扫码连接云控中心", toast());

        // a code without the centre's address is refused
        EventBus.getDefault().post(new ScanResult(1, "openwebcontrol:{\"group\":\"g1\"}"));
        ShadowLooper.idleMainLooper();
        assertEquals("云控中心配置无效", toast());

        JSONObject config = new JSONObject();
        config.put("webcontrolurl", "http://127.0.0.1:" + port);
        config.put("beizhu", "desk phone");
        config.put("checkpassword", "pw");
        config.put("group", "g1");
        EventBus.getDefault().post(new ScanResult(1, "openwebcontrol:" + config.toJSONString()));
        JSONArray members = new JSONArray();
        for (int i = 0; i < 100 && members.isEmpty(); i++) {
            Thread.sleep(100);
            members = JSON.parseArray(http("GET", "/members?group=g1", null));
        }
        assertEquals(1, members.size());
        assertEquals("desk phone", members.getJSONObject(0).getString("beizhu"));

        File mark = new File(RuntimeEnvironment.getApplication().getFilesDir(), "ran-by-cloud-control");
        JSONObject run = new JSONObject();
        run.put("command", "run");
        run.put("id", "w1");
        run.put("name", "web");
        run.put("script", "new java.io.File('" + mark.getPath() + "').createNewFile();");
        http("POST", "/command?group=g1", run.toJSONString());
        for (int i = 0; i < 100 && !mark.exists(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("the cloud command did not run the script", mark.exists());

        // this phone as the controller: a run sent to its own group through the centre comes back and runs
        File sentMark = new File(RuntimeEnvironment.getApplication().getFilesDir(), "sent-through-centre");
        sent.path = "new java.io.File('" + sentMark.getPath() + "').createNewFile();";
        Scripts.webcontrolRunScript(RuntimeEnvironment.getApplication(), sent);
        for (int i = 0; i < 100 && !sentMark.exists(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("the group run sent through the centre did not run", sentMark.exists());
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private String http(String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        c.setRequestMethod(method);
        c.setConnectTimeout(2000);
        c.setReadTimeout(5000);
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        }
    }
}
