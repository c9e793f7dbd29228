package com.privatra.autotools.execution;

import com.privatra.autotools.engine.ScriptEngine;
import com.privatra.autotools.engine.ScriptEngineManager;
import com.privatra.autotools.runtime.exception.ScriptInterruptedException;

/**
 * A run on its own thread: waits the delay, runs the source loopTimes times with the interval
 * between, and tells the listener. A timer run time stops it after that many ms.
 */
public class RunnableScriptExecution extends ScriptExecution.AbstractScriptExecution implements Runnable {

    private final ScriptEngineManager mEngineManager;
    private volatile ScriptEngine mEngine;
    private final Object mScriptId;

    public RunnableScriptExecution(ScriptEngineManager manager, ScriptExecutionTask task, Object scriptId) {
        super(task);
        mEngineManager = manager;
        mScriptId = scriptId;
    }

    @Override
    public ScriptEngine getEngine() {
        return mEngine;
    }

    @Override
    public void run() {
        ExecutionConfig config = getConfig();
        ScriptExecutionListener listener = getListener();
        ScriptEngine engine;
        try {
            engine = mEngineManager.createEngineOfSourceOrThrow(getSource(), getId());
        } catch (Exception e) {
            if (listener != null) listener.onException(this, e);
            return;
        }
        mEngine = engine;
        engine.setTag(ExecutionConfig.getTag(), config);
        engine.setTag(ScriptEngine.TAG_SOURCE, getSource());
        engine.setTag(ScriptEngine.TAG_WORKING_DIRECTORY, config.getWorkingDirectory());
        engine.setTag(ScriptEngine.TAG_ENV_PATH, config.getPath());
        engine.setTag(ScriptEngine.TAG_STARTTIME, System.currentTimeMillis());
        if (mScriptId != null) {
            engine.setTag(ScriptEngineManager.TAG_SCRIPT_ID, mScriptId);
        }
        engine.setLevel(config.getLevel());
        engine.setGroup(config.getGroup());
        engine.setTimerRuntime(config.getTimerRunTime());
        for (java.util.Map.Entry<String, Object> e : config.getArguments().entrySet()) {
            engine.put(e.getKey(), e.getValue());
        }
        Thread stopper = null;
        Object result = null;
        Throwable error = null;
        try {
            engine.init();
            if (config.getTimerRunTime() > 0) {
                stopper = new Thread(() -> {
                    try {
                        Thread.sleep(config.getTimerRunTime());
                        engine.forceStop();
                    } catch (InterruptedException ignored) {
                    }
                }, "script-timer-" + getId());
                stopper.setDaemon(true);
                stopper.start();
            }
            if (listener != null) listener.onStart(this);
            result = loop(engine, config);
        } catch (Throwable e) {
            Throwable uncaught = engine.getUncaughtException();
            error = uncaught != null && ScriptInterruptedException.causedByInterrupted(e) ? uncaught : e;
        } finally {
            if (stopper != null) stopper.interrupt();
            engine.destroy();
        }
        if (listener != null) {
            if (error == null) {
                listener.onSuccess(this, result);
            } else {
                listener.onException(this, error);
            }
        }
    }

    private Object loop(ScriptEngine engine, ExecutionConfig config) throws InterruptedException {
        if (config.getDelay() > 0) {
            Thread.sleep(config.getDelay());
        }
        int times = config.getLoopTime() <= 0 ? 1 : config.getLoopTime();
        Object result = null;
        for (int i = 0; i < times; i++) {
            if (i > 0 && config.getInterval() > 0) {
                Thread.sleep(config.getInterval());
            }
            result = engine.execute(getSource());
        }
        return result;
    }
}
