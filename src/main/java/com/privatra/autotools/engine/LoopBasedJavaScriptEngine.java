package com.privatra.autotools.engine;

import android.content.Context;

import com.privatra.autotools.scriptsource.ScriptSource;

/**
 * The JavaScript engine for scripts that live beside a screen (fragment, view): execute reports
 * through a callback instead of throwing, so the caller's thread goes on.
 */
public class LoopBasedJavaScriptEngine extends JavaScriptEngine {

    public interface ExecuteCallback {
        void onResult(Object result);

        void onException(Exception e);
    }

    public LoopBasedJavaScriptEngine(Context androidContext) {
        super(androidContext);
    }

    public void execute(ScriptSource source, ExecuteCallback callback) {
        Object result;
        try {
            result = execute(source);
        } catch (Exception e) {
            if (callback != null) {
                callback.onException(e);
                return;
            } else {
                throw e;
            }
        }
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
