package com.privatra.ui.share;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.privatra.autotools.core.webservice.WebService;
import com.privatra.event.ScanResult;
import com.privatra.constant.Pref;
import com.privatra.launch.Screens;
import com.privatra.utils.MD5;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/**
 * Opening the Wi-Fi share screen for a file starts the web service, which serves that file on loopback;
 * scanning the share's QR code downloads it.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiShareFileActivityTest {

    @Test
    public void sharedFileIsServedAndTheScannedCodeDownloadsIt() throws Exception {
        Screens.waitForConfig();
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Pref.def().edit().putInt("webPort", port).apply();
        // the phone is on a Wi-Fi network (its address: loopback, so all traffic stays on this machine)
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 0x0100007f;
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "shared.txt");
        byte[] content = "shared over wifi".getBytes(StandardCharsets.UTF_8);
        Files.write(file.toPath(), content);

        Intent open = new Intent(RuntimeEnvironment.getApplication(), WifiShareFileActivity.class)
                .putExtra("sharefile", file.getPath());
        WifiShareFileActivity activity = Robolectric.buildActivity(WifiShareFileActivity.class, open).setup().get();
        Intent start = shadowOf(activity.getApplication()).getNextStartedService();
        assertNotNull("the share screen started no service", start);
        ServiceController<WebService> service = Robolectric.buildService(WebService.class, start).create().startCommand(0, 1);
        try {
            assertArrayEquals(content, get(port, "/" + MD5.md5(file.getPath())));
            assertEquals("null", new String(get(port, "/no-such-file"), StandardCharsets.UTF_8));
            // the script folder is served too, "/" as its index.html; a browser's CORS pre-flight is answered
            File index = new File(Pref.getScriptDirPath(), "index.html");
            Files.write(index.toPath(), "<html>scripts</html>".getBytes(StandardCharsets.UTF_8));
            assertEquals("<html>scripts</html>", new String(get(port, "/"), StandardCharsets.UTF_8));
            HttpURLConnection options = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/upload").openConnection();
            options.setRequestMethod("OPTIONS");
            assertEquals(200, options.getResponseCode());
            assertEquals("POST", options.getHeaderField("Access-Control-Allow-Methods"));
            // a form the server cannot read is answered as an error, not as a page
            HttpURLConnection unreadable = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/upload").openConnection();
            unreadable.setRequestMethod("POST");
            unreadable.setDoOutput(true);
            unreadable.setRequestProperty("Content-Type", "multipart/form-data");
            unreadable.getOutputStream().write("name=x".getBytes(StandardCharsets.UTF_8));
            assertEquals(500, unreadable.getResponseCode());

            // another phone scans the share's QR code: it offers the download and saves the file in the chosen folder
            JSONObject qr = new JSONObject();
            qr.put("name", "received.txt");
            qr.put("ip", "127.0.0.1:" + port);
            qr.put("path", "http://127.0.0.1:" + port + "/" + MD5.md5(file.getPath()));
            EventBus.getDefault().post(new ScanResult(1, "sharefile:" + qr.toJSONString()));
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
            chooser.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            File received = new File(Pref.getScriptDirPath(), "received.txt");
            for (int i = 0; i < 100 && received.length() < content.length; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertArrayEquals(content, Files.readAllBytes(received.toPath()));
        } finally {
            service.destroy();
        }
    }

    private static byte[] get(int port, String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        c.setConnectTimeout(5000);
        c.setReadTimeout(5000);
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }
}
