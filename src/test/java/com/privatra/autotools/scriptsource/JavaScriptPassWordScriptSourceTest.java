package com.privatra.autotools.scriptsource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.privatra.autotools.core.room.entity.ScriptTask;
import com.privatra.autotools.core.script.Scripts;
import com.privatra.constant.Pref;
import com.privatra.launch.Screens;
import com.privatra.config.bean.config.Script;
import com.privatra.autotools.runtime.api.Console;
import com.privatra.event.ScriptEvent;
import com.privatra.launch.Backend;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import fi.iki.elonen.NanoHTTPD;

/** A market script run (ScriptEvent 400) fetches remote and encrypted scripts and runs them; a zip run from the main thread waits for its download. */
@RunWith(RobolectricTestRunner.class)
public class JavaScriptPassWordScriptSourceTest {

    private static final String PASSWORD = "0123456789abcdef";
    private static final String IV = "fedcba9876543210";

    private static void run(String name, int type, String path, String password, String key) {
        Script script = new Script();
        script.setName(name);
        script.setType(type);
        script.setPath(path);
        script.setPassword(password);
        script.setKey(key);
        EventBus.getDefault().post(new ScriptEvent(400, JSON.toJSONString(script)));
    }

    private static boolean logContains(String text) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            if (String.join("\n", Console.getLines()).contains(text)) return true;
            Thread.sleep(50);
        }
        return false;
    }

    @Test
    public void encryptedScriptRunsOnlyWithTheRightKey() throws Exception {
        Screens.waitForConfig();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(PASSWORD.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        byte[] encrypted = cipher.doFinal("log('secret script ran');".getBytes(StandardCharsets.UTF_8));
        NanoHTTPD server = serve(encrypted);
        try {
            String url = "http://127.0.0.1:" + server.getListeningPort() + "/secret.js";
            run("wrongkey", 2, url, "0000000000000000", IV);
            assertTrue(logContains("运行出错 [wrongkey]"));
            run("rightkey", 2, url, PASSWORD, IV);
            assertTrue(logContains("[rightkey] secret script ran"));

            // its history row runs it again, decrypted as the first time
            assertTrue(logContains("运行结束 [rightkey]"));
            Scripts.showHistoryPopup(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
            assertTrue(Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != null));
            ListView rows = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            int row = 0;
            while (!rows.getAdapter().getItem(row).toString().startsWith("rightkey  ")) row++;
            rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, row);
            assertTrue(Screens.waitUntil(() -> Console.getLines().stream().filter(l -> l.contains("[rightkey] secret script ran")).count() == 2));
        } finally {
            server.stop();
        }
    }

    @Test
    public void zipProjectRunsTheMainItsProjectJsonNames() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("project.json"));
            out.write("{\"name\":\"ziptool\",\"main\":\"start.js\"}".getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new ZipEntry("start.js"));
            out.write("log('zip main ran');".getBytes(StandardCharsets.UTF_8));
        }
        NanoHTTPD server = serve(zip.toByteArray());
        try {
            run("ziptool", ScriptTask.FROM_ZIP, "http://127.0.0.1:" + server.getListeningPort() + "/ziptool.zip", null, null);
            assertTrue(logContains("[ziptool] zip main ran"));
            assertTrue(new File(Pref.getScriptDirPath(), "ziptool.zip").isFile());

            // run from the main thread, as a script's run button does: the download goes on in the
            // background and the script waits for it
            Script script = new Script();
            script.setName("ziptool2");
            script.setType(ScriptTask.FROM_ZIP);
            script.setPath("http://127.0.0.1:" + server.getListeningPort() + "/ziptool2.zip");
            Scripts.runScript(script);
            assertTrue(logContains("[ziptool2] zip main ran"));
        } finally {
            server.stop();
        }
    }

    private static NanoHTTPD serve(byte[] body) throws Exception {
        NanoHTTPD server = new NanoHTTPD("127.0.0.1", 0) {
            @Override
            public Response serve(IHTTPSession session) {
                try {
                    Thread.sleep(300); // a download that takes a moment
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return newFixedLengthResponse(Response.Status.OK, "application/octet-stream", new ByteArrayInputStream(body), body.length);
            }
        };
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        return server;
    }

    @Test
    public void urlScriptFromTheScriptServerRuns() throws Exception {
        Backend.start();
        run("hello", 2, "http://127.0.0.1:8765/script?action=source&id=s1", null, null);
        String toast = null;
        for (int i = 0; i < 400 && toast == null; i++) {
            ShadowLooper.idleMainLooper();
            toast = ShadowToast.getTextOfLatestToast();
            Thread.sleep(50);
        }
        assertEquals("你好，世界", toast);
    }
}
