package com.privatra.autotools.core.shell;

import com.blankj.utilcode.util.AppUtils;
import com.privatra.autotools.core.shizuku.ShizukuProvider;
import com.privatra.autotools.runtime.api.BaseShell;

import org.mozilla.javascript.NativeObject;

/**
 * Each Shell holds its own backend, chosen by its constructor; a new Shell does not affect the
 * backend of existing instances.
 */
public class Shell extends BaseShell {
    public BaseShell mShellImpl;
    public ShellOptions shellOptions;
    public String mInitialCommand;
    public Callback mcallback;

    public static Shell instance;

    public Shell getInstance() {
        synchronized (Shell.class) {
            if (instance == null) {
                instance = new Shell();
            }
            return instance;
        }
    }
    private boolean getDefaultBoolean(Object o,boolean defaultValue) {
        if(o != null) {
            // Throws ClassCastException if the script passes a non-Boolean value.
            return (Boolean) o;
        }
        return defaultValue;
    }

    public Shell() {
        // Root is tried first, then Shizuku; with neither available the backend is null and
        // isInitialized() returns false.
        mShellImpl = AppUtils.isAppRoot() ? new ProcessShell(true) : ShizukuProvider.shizukuactive ? new ShizukuShell() : null;
    }


    public Shell(ShellOptions shellOptions) {
        if(shellOptions != null) {
            // Root is used only when both requested and available; otherwise Shizuku is used. A
            // null options object leaves this Shell without a backend.
            mShellImpl = shellOptions.getRoot() && AppUtils.isAppRoot() ? new ProcessShell(shellOptions.getRoot()) : ShizukuProvider.shizukuactive ? new ShizukuShell() : null;
        }

    }
    public Shell(Boolean isroot) {
        this(new ShellOptions(isroot,true));
    }

    public Shell(NativeObject shellOptions) {
        if(shellOptions != null) {
            // Missing keys default to true, while a null options object means root false.
            this.shellOptions = new ShellOptions(getDefaultBoolean(shellOptions.get("root"),true),getDefaultBoolean(shellOptions.get("adb"), true));
        }else {
            this.shellOptions = new ShellOptions(false,true);
        }
        if(this.shellOptions.getRoot() && AppUtils.isAppRoot()) {
            mShellImpl = new ProcessShell(this.shellOptions.getRoot());
        }else if(ShizukuProvider.shizukuactive) {
            mShellImpl = new ShizukuShell();
        }else {
            mShellImpl = null;
        }
        if(mInitialCommand != null) {
            mShellImpl.init(mInitialCommand);
        }
    }

    @Override
    public void init(String initialCommand) {
        // Records the command and forwards it to the backend; null keeps the previous value.
        if(initialCommand != null){
            mInitialCommand = initialCommand;
            if(mShellImpl != null){
                mShellImpl.init(initialCommand);
            }
        }
    }

    @Override
    public Result exec(String command) {
        if (mShellImpl == null) {
            // Neither root nor Shizuku: a failed result (code -1) that says so.
            Result result = new Result();
            result.error = "no root or Shizuku";
            return result;
        }
        return mShellImpl.exec(command);
    }

    @Override
    public void exit() {
        // Forwards only when a backend is present.
        if(mShellImpl != null){
            mShellImpl.exit();
        }
    }

    @Override
    public void exitAndWaitFor() {
        if(mShellImpl != null) {
            mShellImpl.exitAndWaitFor();
        }
    }

    @Override
    public void setCallback(Callback callback) {
        mcallback = callback;
        if(mShellImpl != null){
            mShellImpl.setCallback(callback);
        }
    }
    public boolean isInitialized(){
        return mShellImpl != null;
    }
}
