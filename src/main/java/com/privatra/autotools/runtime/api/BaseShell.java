package com.privatra.autotools.runtime.api;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * A shell that scripts run commands in: as root, through Shizuku or as the app.
 */
public abstract class BaseShell {

    /** what a command gave: exit code, standard output, error output */
    public static class Result {
        public int code = -1;
        public String result;
        public String error;

        @Override
        public String toString() {
            return "ShellResult{code=" + code + ", error='" + error + "', result='" + result + "'}";
        }
    }

    /** told of each output line and then of the whole output */
    public interface Callback {
        void onNewLine(String line);

        void onOutput(String output);
    }

    protected final boolean mRoot;
    protected Process mProcess;
    protected Callback mCallback;

    public BaseShell() {
        this(false);
    }

    public BaseShell(boolean root) {
        mRoot = root;
    }

    public boolean isRoot() {
        return mRoot;
    }

    public abstract void init(String initialCommand);

    public abstract Result exec(String command);

    public abstract void exit();

    public abstract void exitAndWaitFor();

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /** package commands of the app manager, run through exec */
    public Result ForceStopPackage(String packageName) {
        return exec("am force-stop " + packageName);
    }

    public Result EnablePackage(String packageName) {
        return exec("pm enable " + packageName);
    }

    public Result DiablePackage(String packageName) {
        return exec("pm disable-user " + packageName);
    }

    public Result ClearPackageData(String packageName) {
        return exec("pm clear " + packageName);
    }

    public Result ClearPackageCache(String packageName) {
        return exec("rm -rf /data/data/" + packageName + "/cache");
    }

    public Result UninstallPackage(String packageName) {
        return exec("pm uninstall " + packageName);
    }

    /** the stream's text (UTF-8) until its end */
    public static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
