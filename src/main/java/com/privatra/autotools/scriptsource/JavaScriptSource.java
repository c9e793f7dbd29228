package com.privatra.autotools.scriptsource;

import android.os.Looper;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.privatra.autotools.core.room.entity.HistoryUsage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A JavaScript source: its text (getScript) or a reader of it, and the history row a run of it
 * adds. Sources that first fetch a file use downloadScriptfiles; isDownloadok tells when that
 * fetch has finished.
 */
public abstract class JavaScriptSource extends ScriptSource {

    public static final String ENGINE = "com.privatra.autotools.core.scriptsource.JavaScriptSource.Engine";

    private static final OkHttpClient sClient = new OkHttpClient();

    protected volatile boolean isDownloadok = true;

    public JavaScriptSource(String name) {
        super(name);
    }

    public abstract String getScript();

    public abstract Reader getScriptReader();

    public abstract HistoryUsage getHistoryUsage();

    @Override
    public String getEngineName() {
        return ENGINE;
    }

    @Override
    public int getExecutionMode() {
        return 0;
    }

    @Override
    public String getInitModulePath() {
        return null;
    }

    @Override
    public int getInitModuleType() {
        return 0;
    }

    /**
     * Fetches url into the file at path, then calls downloadfileSucceed (or downloadfileFailed).
     * On a worker thread the fetch runs right away; on the main thread it moves to a new thread.
     */
    public void downloadScriptfiles(final String url, final String path) {
        isDownloadok = false;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(() -> download(url, path), "script-download").start();
        } else {
            download(url, path);
        }
    }

    private void download(String url, String path) {
        boolean ok = false;
        try (Response response = sClient.newCall(new Request.Builder().url(url).build()).execute()) {
            if (response.isSuccessful() && response.body() != null) {
                File file = new File(path);
                FileUtils.createOrExistsFile(file);
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                ok = true;
            } else {
                LogUtils.d("download failed: " + response.code() + " " + url);
            }
        } catch (Exception e) {
            LogUtils.d("download failed", url, e.getMessage());
        }
        if (ok) {
            downloadfileSucceed();
        } else {
            downloadfileFailed();
        }
    }

    public void downloadfileSucceed() {
        isDownloadok = true;
    }

    public void downloadfileFailed() {
        isDownloadok = true;
    }

    @Override
    public String toString() {
        return getName();
    }
}
