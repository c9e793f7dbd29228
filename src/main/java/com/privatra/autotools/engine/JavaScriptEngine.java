package com.privatra.autotools.engine;

import android.content.Context;

import com.privatra.autotools.core.runtime.exception.ScriptException;
import com.privatra.autotools.runtime.ScriptRuntime;
import com.privatra.autotools.runtime.exception.ScriptInterruptedException;
import com.privatra.autotools.scriptsource.JavaScriptSource;
import com.privatra.autotools.scriptsource.ScriptSource;

import org.mozilla.javascript.ContextFactory;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Runs JavaScript on Rhino (interpreted) in the thread that calls init and execute. forceStop
 * makes the script throw ScriptInterruptedException at its next instructions or blocking call.
 */
public class JavaScriptEngine implements ScriptEngine<ScriptSource> {

    private static final String ENGINE_KEY = "__engine__";

    /** Rhino context factory that checks for a stop request every few thousand instructions */
    private static final class InterruptibleContextFactory extends ContextFactory {
        @Override
        protected org.mozilla.javascript.Context makeContext() {
            org.mozilla.javascript.Context cx = super.makeContext();
            cx.setOptimizationLevel(-1);
            cx.setLanguageVersion(org.mozilla.javascript.Context.VERSION_ES6);
            cx.setInstructionObserverThreshold(10000);
            return cx;
        }

        @Override
        protected void observeInstructionCount(org.mozilla.javascript.Context cx, int instructionCount) {
            Object engine = cx.getThreadLocal(ENGINE_KEY);
            if (engine instanceof JavaScriptEngine && ((JavaScriptEngine) engine).mStopped) {
                throw new ScriptInterruptedException();
            }
        }
    }

    static {
        if (!ContextFactory.hasExplicitGlobal()) {
            ContextFactory.initGlobal(new InterruptibleContextFactory());
        }
    }

    /**
     * globals every script gets on top of runtime, console and context: log/toast/sleep/exit,
     * timers, and the helper objects (storages, web sockets, shell)
     */
    private static final String PRELUDE =
            "var console = runtime.console;\n" +
            "function log() { return console.log.apply(console, arguments); }\n" +
            "function toast(text) { runtime.toast(text); }\n" +
            "function sleep(ms) { runtime.sleep(ms); }\n" +
            "function exit() { runtime.exit(); }\n" +
            "function setTimeout(fn, ms) { var a = Array.prototype.slice.call(arguments, 2);" +
            " return runtime.setTimeout(function () { fn.apply(null, a); }, ms || 0); }\n" +
            "function setInterval(fn, ms) { var a = Array.prototype.slice.call(arguments, 2);" +
            " return runtime.setInterval(function () { fn.apply(null, a); }, ms || 0); }\n" +
            "function clearTimeout(id) { return runtime.clearTimeout(id); }\n" +
            "function clearInterval(id) { return runtime.clearInterval(id); }\n" +
            "var storages = { create: function (name) {" +
            " return new Packages.com.privatra.autotools.core.storage.LocalStorage(name); } };\n" +
            "var web = { newWebSocket: function (url) { return new Packages.com.privatra.autotools.core.web.JsWebSocket(" +
            "new Packages.okhttp3.OkHttpClient(), url, runtime, false); } };\n" +
            "function shell(cmd, root) {" +
            " return new Packages.com.privatra.autotools.core.shell.Shell(java.lang.Boolean.valueOf(!!root)).exec(cmd); }\n";

    protected final Context mAndroidContext;
    private final Map<String, Object> mTags = new ConcurrentHashMap<>();
    private final Map<String, Object> mPendingVariables = new LinkedHashMap<>();
    private int mId;
    private org.mozilla.javascript.Context mContext;
    private ScriptableObject mScope;
    private ScriptRuntime mRuntime;
    private volatile Thread mThread;
    private volatile boolean mStopped = false;
    private volatile boolean mDestroyed = false;
    private Throwable mUncaughtException;
    private OnDestroyListener mOnDestroyListener;
    private long mTimerRuntime;
    private int mLevel = 10;
    private String mGroup = "";

    public JavaScriptEngine(Context androidContext) {
        mAndroidContext = androidContext;
    }

    public ScriptRuntime getScriptRuntime() {
        return mRuntime;
    }

    public Scriptable getScriptable() {
        return mScope;
    }

    public Thread getThread() {
        return mThread;
    }

    @Override
    public int getId() {
        return mId;
    }

    @Override
    public void setId(int id) {
        mId = id;
    }

    @Override
    public void setTag(String tag, Object val) {
        if (val == null) {
            mTags.remove(tag);
        } else {
            mTags.put(tag, val);
        }
    }

    @Override
    public Object getTag(String tag) {
        return mTags.get(tag);
    }

    @Override
    public boolean isDestroyed() {
        return mDestroyed;
    }

    public boolean isStopped() {
        return mStopped;
    }

    @Override
    public synchronized void put(String name, Object val) {
        if (mScope == null) {
            mPendingVariables.put(name, val);
        } else {
            ScriptableObject.putProperty(mScope, name, org.mozilla.javascript.Context.javaToJS(val, mScope));
        }
    }

    @Override
    public Object get(String name, Class<?> clazz) {
        if (mScope == null) {
            return mPendingVariables.get(name);
        }
        Object value = ScriptableObject.getProperty(mScope, name);
        if (value == Scriptable.NOT_FOUND) {
            return null;
        }
        return org.mozilla.javascript.Context.jsToJava(value, clazz);
    }

    @Override
    public void setTimerRuntime(long timerRuntime) {
        mTimerRuntime = timerRuntime;
    }

    @Override
    public long getTimerRuntime() {
        return mTimerRuntime;
    }

    @Override
    public int getLevel() {
        return mLevel;
    }

    @Override
    public void setLevel(int level) {
        mLevel = level;
    }

    @Override
    public String getGroup() {
        return mGroup;
    }

    @Override
    public void setGroup(String group) {
        mGroup = group;
    }

    /** enters Rhino on the calling thread, which from now on is the script's thread */
    @Override
    public synchronized void init() {
        mThread = Thread.currentThread();
        mContext = org.mozilla.javascript.Context.enter();
        mContext.putThreadLocal(ENGINE_KEY, this);
        mScope = mContext.initStandardObjects();
        ScriptSource source = (ScriptSource) getTag(TAG_SOURCE);
        mRuntime = new ScriptRuntime(this, mAndroidContext, mScope, source == null ? "script" : source.getName());
        ScriptableObject.putProperty(mScope, "runtime", org.mozilla.javascript.Context.javaToJS(mRuntime, mScope));
        ScriptableObject.putProperty(mScope, "context", org.mozilla.javascript.Context.javaToJS(mAndroidContext, mScope));
        mContext.evaluateString(mScope, PRELUDE, "<init>", 1, null);
        for (Map.Entry<String, Object> e : mPendingVariables.entrySet()) {
            ScriptableObject.putProperty(mScope, e.getKey(), org.mozilla.javascript.Context.javaToJS(e.getValue(), mScope));
        }
        mPendingVariables.clear();
    }

    /** runs the source, then the timers it left until none is pending; returns the result */
    @Override
    public Object execute(ScriptSource source) {
        Object result = evaluate(source);
        loop();
        return result;
    }

    protected Object evaluate(ScriptSource source) {
        if (mContext == null) {
            throw new IllegalStateException("engine not initialised");
        }
        if (!(source instanceof JavaScriptSource)) {
            throw new ScriptException("不支持的脚本类型: " + source);
        }
        String script = ((JavaScriptSource) source).getScript();
        if (script == null) {
            throw new ScriptException("脚本内容为空: " + source.getName());
        }
        Object result = mContext.evaluateString(mScope, script, source.getName(), 1, null);
        return result == null ? null : org.mozilla.javascript.Context.jsToJava(result, Object.class);
    }

    /** drains the script's timer queue on this thread */
    protected void loop() {
        try {
            while (!mStopped) {
                Runnable next = mRuntime.timers.getTimerForCurrentThread().next();
                if (next == null) {
                    break;
                }
                next.run();
            }
        } catch (InterruptedException e) {
            throw new ScriptInterruptedException(e);
        }
        if (mStopped) {
            throw new ScriptInterruptedException();
        }
    }

    @Override
    public String cwd() {
        Object cwd = getTag(TAG_WORKING_DIRECTORY);
        return cwd == null ? null : cwd.toString();
    }

    @Override
    public void forceStop() {
        mStopped = true;
        if (mRuntime != null) {
            mRuntime.timers.getTimerForCurrentThread().clearAll();
        }
        Thread thread = mThread;
        if (thread != null && thread != Thread.currentThread()) {
            thread.interrupt();
        }
    }

    @Override
    public void uncaughtException(Throwable e) {
        mUncaughtException = e;
        forceStop();
    }

    @Override
    public Throwable getUncaughtException() {
        return mUncaughtException;
    }

    @Override
    public synchronized void destroy() {
        if (mDestroyed) {
            return;
        }
        mDestroyed = true;
        mStopped = true;
        if (mRuntime != null) {
            mRuntime.timers.getTimerForCurrentThread().clearAll();
        }
        if (mContext != null && Thread.currentThread() == mThread) {
            mContext.putThreadLocal(ENGINE_KEY, null);
            org.mozilla.javascript.Context.exit();
        }
        mContext = null;
        if (mOnDestroyListener != null) {
            mOnDestroyListener.onDestroy(this);
        }
    }

    @Override
    public void setOnDestroyListener(OnDestroyListener listener) {
        mOnDestroyListener = listener;
    }

    @Override
    public String toString() {
        return "JavaScriptEngine@" + mId;
    }
}
