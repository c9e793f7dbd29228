package com.privatra.autotools.core.auto;

import android.app.Application;

import com.privatra.autotools.core.screencapture.ScreenCaptureRequester;
import com.privatra.autotools.core.screencapture.ScreenCaptureRequesterImpl;
import com.privatra.autotools.engine.ScriptEngineManager;
import com.privatra.autotools.engine.ScriptEngineService;

/**
 * The app's script system: the engine manager, the service that runs scripts, and the checks
 * of the environment scripts need (accessibility, screen capture).
 */
public abstract class AutoJs {

    protected final Application mApplication;
    private final ScriptEngineManager mScriptEngineManager;
    private final ScriptEngineService mScriptEngineService;

    protected AutoJs(Application application) {
        mApplication = application;
        mScriptEngineManager = new ScriptEngineManager(application);
        mScriptEngineService = new ScriptEngineService(application, mScriptEngineManager);
    }

    public Application getApplication() {
        return mApplication;
    }

    public ScriptEngineManager getScriptEngineManager() {
        return mScriptEngineManager;
    }

    public ScriptEngineService getScriptEngineService() {
        return mScriptEngineService;
    }

    /** asks the user for screen capture and calls back with the answer */
    public void requestScreenCapture(ScreenCaptureRequester.Callback callback) {
        ScreenCaptureRequester requester = new ScreenCaptureRequesterImpl(mApplication);
        requester.setOnActivityResultCallback(callback);
        requester.request();
    }

    /** throws when the accessibility service is off */
    public abstract void ensureAccessibilityServiceEnabled();

    /** returns once the accessibility service is on (asking the user to turn it on) */
    public abstract void waitForAccessibilityServiceEnabled();
}
