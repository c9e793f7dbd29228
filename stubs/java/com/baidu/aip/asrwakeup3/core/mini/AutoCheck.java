// Stand-in for the "core" helper module of the Baidu speech demo (com.baidu.aip.asrwakeup3.core),
// which no registry serves: checks the params of a speech start (keys present, microphone and
// network permissions granted, the named asset files there) off the main thread and reports to the
// handler with message 100 (obj: this check).
package com.baidu.aip.asrwakeup3.core.mini;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AutoCheck {

    private final Context context;
    private final Handler handler;
    private final boolean enableOffline;
    private final List<String> errors = new ArrayList<>();

    public AutoCheck(Context context, Handler handler, boolean enableOffline) {
        this.context = context;
        this.handler = handler;
        this.enableOffline = enableOffline;
    }

    public void checkAsr(final Map<String, Object> params) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (AutoCheck.this) {
                    errors.clear();
                    for (String key : new String[]{"appid", "key", "secret"}) {
                        Object v = params.get(key);
                        if (v == null || v.toString().trim().isEmpty()) {
                            errors.add(key + " is not set");
                        }
                    }
                    for (String p : new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.INTERNET}) {
                        if (context.checkCallingOrSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                            errors.add("permission not granted: " + p);
                        }
                    }
                    if (enableOffline) {
                        for (String key : new String[]{"kws-file", "grammar"}) {
                            Object v = params.get(key);
                            if (v != null && v.toString().startsWith("assets:///")) {
                                String asset = v.toString().substring("assets:///".length());
                                try (InputStream in = context.getAssets().open(asset)) {
                                    in.read();
                                } catch (IOException e) {
                                    errors.add(key + " asset missing: " + asset);
                                }
                            }
                        }
                    }
                }
                if (handler != null) {
                    Message msg = handler.obtainMessage(100, AutoCheck.this);
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    public synchronized String obtainErrorMessage() {
        if (errors.isEmpty()) {
            return "check passed";
        }
        StringBuilder sb = new StringBuilder();
        for (String e : errors) {
            sb.append(e).append('\n');
        }
        return sb.toString();
    }
}
