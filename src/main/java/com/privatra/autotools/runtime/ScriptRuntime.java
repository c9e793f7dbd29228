package com.privatra.autotools.runtime;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.privatra.autotools.core.eventloop.Timer;
import com.privatra.autotools.engine.JavaScriptEngine;
import com.privatra.autotools.runtime.api.Console;
import com.privatra.autotools.runtime.exception.ScriptInterruptedException;

import org.mozilla.javascript.Scriptable;

/**
 * What a running script reaches as `runtime`: its console, timers, the bridge for calling back
 * into script functions, and exit/sleep/toast.
 */
public class ScriptRuntime {

    public final ScriptBridges bridges;
    public final Timers timers = new Timers();
    public final Console console;
    public final Context context;

    private final JavaScriptEngine mEngine;

    public ScriptRuntime(JavaScriptEngine engine, Context context, Scriptable scope, String name) {
        mEngine = engine;
        this.context = context;
        bridges = new ScriptBridges(scope);
        console = new Console(name);
    }

    public JavaScriptEngine getEngine() {
        return mEngine;
    }

    /** stops the script */
    public void exit() {
        mEngine.forceStop();
        if (Thread.currentThread() == mEngine.getThread()) {
            throw new ScriptInterruptedException();
        }
    }

    /** stops the script because of the given error */
    public void exit(Throwable e) {
        mEngine.uncaughtException(e);
        exit();
    }

    public void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new ScriptInterruptedException(e);
        }
    }

    public void toast(final Object text) {
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(context, String.valueOf(text), Toast.LENGTH_SHORT).show());
    }

    public int setTimeout(final Object func, long delay, final Object... args) {
        return timers.getTimerForCurrentThread().setTimeout(() -> bridges.callFunction(func, null, args), delay);
    }

    public int setInterval(final Object func, long interval, final Object... args) {
        return timers.getTimerForCurrentThread().setInterval(() -> bridges.callFunction(func, null, args), interval);
    }

    public boolean clearTimeout(int id) {
        return timers.getTimerForCurrentThread().clear(id);
    }

    public boolean clearInterval(int id) {
        return timers.getTimerForCurrentThread().clear(id);
    }

    public Timer getTimer() {
        return timers.getTimerForCurrentThread();
    }
}
