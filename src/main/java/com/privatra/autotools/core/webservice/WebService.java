/*
 * Runs an HTTP server on the device's Wi-Fi address that serves the script directory and a map of
 * shared files. The static helpers send start or stop actions as intents, onStartCommand
 * dispatches them, upServer replaces any running HttpServer, and onDestroy stops it. sIsRunning
 * becomes true only after a successful start and false on destroy, and it gates the static
 * helpers. A foreground notification shows a starting hint, then the server URL, and offers an
 * action that sends the stop intent.
 */
package com.privatra.autotools.core.webservice;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.NetworkUtils;
import com.privatra.autotools.R;
import com.privatra.autotools.core.webservice.provider.FileWeb;
import com.privatra.autotools.core.webservice.provider.RootPathWeb;
import com.privatra.autotools.core.webservice.server.HttpServer;
import com.privatra.constant.Pref;
import com.privatra.utils.MD5;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebService extends Service {

    public static final String ACTIONSTOPWEBSERVICE = "webservice_stop";
    public static final String ACTIONSTARTWEBSERVICE = "webservice_start";
    /**
     * Maps a URL path (a slash plus a key) to a local file path; it is handed to FileWeb whenever
     * the server starts and is static, so it outlives service instances.
     */
    public static Map<String, String> sharefiles = new HashMap<>();

    private static boolean sIsRunning = false;

    /**
     * Returns a new list of the file paths, so changing it does not change the map.
     */
    public static List<String> getShareFiles() {
        return new ArrayList<>(sharefiles.values());
    }

    public static void addShareFile(String filePath) {
        // The key is the MD5 of the file path, so deleteShareFile can find the entry again from
        // the same path.
        addShareFile(MD5.md5(filePath), filePath);
    }

    /**
     * Adding under an existing key replaces the earlier file path.
     */
    public static void addShareFile(String urlPath, String filePath) {
        sharefiles.put("/" + urlPath, filePath);
    }

    public static void deleteShareFile(String filePath) {
        // Finds only entries added under the MD5 key; an entry added with a custom urlPath is not
        // removed here.
        sharefiles.remove("/" + MD5.md5(filePath));
    }

    public static boolean startThis(Context context) {
        // Returns false without sending an intent when the server is already up.
        if (sIsRunning) {
            return false;
        }
        Intent intent = new Intent(context, WebService.class);
        intent.setAction(ACTIONSTARTWEBSERVICE);
        context.startService(intent);
        return true;
    }

    /**
     * Acts only when the server is running: the start action makes upServer stop the current
     * server and build a new one with the current port and share list.
     */
    public static void upHttpServer(Activity context) {
        if (sIsRunning) {
            Intent intent = new Intent(context, WebService.class);
            intent.setAction(ACTIONSTARTWEBSERVICE);
            context.startService(intent);
        }
    }

    /**
     * Sends the stop action to the service, whose onStartCommand then calls stopSelf; does nothing
     * when the server is not running.
     */
    public static void stopHttpServer(Context context) {
        if (sIsRunning) {
            Intent intent = new Intent(context, WebService.class);
            intent.setAction(ACTIONSTOPWEBSERVICE);
            context.startService(intent);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Enters the foreground at once with a starting hint; upServer replaces the text with the
        // URL once the server starts.
        updateNotification(getString(R.string.web_service_starting_hint_short));

        new Handler(Looper.getMainLooper())
                .post(() -> Toast.makeText(WebService.this,
                        R.string.web_service_starting_hint_long, Toast.LENGTH_SHORT).show());

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent comes when the system restarts the service after killing it; no server is
        // started then.
        if (intent == null){
            return super.onStartCommand(intent, flags, startId);
        }
        String action = intent.getAction();
        if (action != null) {
            switch (action) {
                case ACTIONSTOPWEBSERVICE:
                    stopSelf();
                    break;
                case ACTIONSTARTWEBSERVICE:
                    upServer();
                    break;
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    private HttpServer httpServer;

    private void upServer() {
        // Stops a live server first so the new one can bind the same port.
        if (httpServer != null && httpServer.isAlive()) {
            httpServer.stop();
        }

        final int port = getPort();
        httpServer = new HttpServer(port);

        httpServer.addWebs(new RootPathWeb(150, Pref.getScriptDirPath()));
        httpServer.addWebs(new FileWeb(100, sharefiles));

        // Without a Wi-Fi IP the server is never started and the service stops itself; an
        // IOException from start also stops it, and sIsRunning stays false in both cases.
        String ip = NetworkUtils.getIpAddressByWifi();
        if (ip != null) {
            try {
                httpServer.start();
                sIsRunning = true;
                updateNotification(String.format("http://%s:%d", ip, port));
            } catch (IOException e) {
                stopSelf();
            }
        } else {
            stopSelf();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared before the server stops, so the static helpers treat the service as down from
        // here on.
        sIsRunning = false;

        if (httpServer != null && httpServer.isAlive()){
            httpServer.stop();
        }

    }

    private PendingIntent getThisServicePendingIntent() {
        Intent intent = new Intent(this, getClass());
        intent.setAction(ACTIONSTOPWEBSERVICE);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across notification
        // updates; FLAG_IMMUTABLE is required when targeting Android 12 or later.
        return PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private int getPort(){
        int port = Pref.def().getInt("webPort", 1122);
        // Values outside 1024..65530 fall back to 1122, and the fallback is written back so the
        // stored preference is corrected; e.g. a stored 80 yields 1122.
        if (port > 65530 || port < 1024) {
            port = 1122;
            Pref.def().edit().putInt("webPort", 1122).apply();
        }
        return port;
    }

    /**
     * The parameter carries any status text, not only an IP: first the starting hint, later the
     * full URL.
     */
    private void updateNotification(String ip) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }

        String ticker = ip;

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "channel_web_share")
                .setSmallIcon(R.drawable.ic_web_service_noti)
                .setOngoing(true)
                .setContentTitle(getString(R.string.web_service))
                .setContentText(ticker);

        builder.addAction(R.drawable.ic_stop, getString(R.string.cancel),
                getThisServicePendingIntent());

        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        // Using the same id 1122 on every call replaces the current foreground notification
        // instead of adding another one.
        startForeground(1122, builder.build());
    }

    private void createNotificationChannel() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        CharSequence name = getString(R.string.web_service);
        String description = getString(R.string.web_service);
        int importance = android.app.NotificationManager.IMPORTANCE_DEFAULT;
        // The id must match the builder's channel_web_share; creating a channel that already
        // exists only updates its name and description.
        NotificationChannel channel = new NotificationChannel("channel_web_share", name, importance);
        channel.setDescription(description);
        channel.enableLights(false);
        // Register the channel with the system; you can't change the importance
        // or other notification behaviors after this
        notificationManager.createNotificationChannel(channel);
    }

}
