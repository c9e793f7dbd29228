package com.privatra.autotools.execution;

import com.privatra.autotools.engine.ScriptEngine;
import com.privatra.autotools.scriptsource.ScriptSource;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * One run of a script.
 */
public interface ScriptExecution {

    ScriptEngine getEngine();

    ScriptSource getSource();

    ScriptExecutionListener getListener();

    ExecutionConfig getConfig();

    int getId();

    abstract class AbstractScriptExecution implements ScriptExecution {

        private static final AtomicInteger sMaxId = new AtomicInteger(0);

        private final ScriptSource mSource;
        private final ScriptExecutionListener mListener;
        private final ExecutionConfig mConfig;
        private final int mId;

        public AbstractScriptExecution(ScriptExecutionTask task) {
            mSource = task.getSource();
            mConfig = task.getConfig();
            mListener = task.getListener();
            mId = sMaxId.incrementAndGet();
        }

        @Override
        public abstract ScriptEngine getEngine();

        @Override
        public ScriptSource getSource() {
            return mSource;
        }

        @Override
        public ScriptExecutionListener getListener() {
            return mListener;
        }

        @Override
        public ExecutionConfig getConfig() {
            return mConfig;
        }

        @Override
        public int getId() {
            return mId;
        }
    }
}
