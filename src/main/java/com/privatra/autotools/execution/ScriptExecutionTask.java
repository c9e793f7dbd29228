package com.privatra.autotools.execution;

import com.privatra.autotools.scriptsource.ScriptSource;

/**
 * What is to be run: the source, who is told about the run, and how it runs.
 */
public class ScriptExecutionTask {

    private final ScriptSource mSource;
    private final ScriptExecutionListener mListener;
    private final ExecutionConfig mConfig;

    public ScriptExecutionTask(ScriptSource source, ScriptExecutionListener listener, ExecutionConfig config) {
        mSource = source;
        mListener = listener;
        mConfig = config == null ? new ExecutionConfig() : config;
    }

    public ScriptSource getSource() {
        return mSource;
    }

    public ScriptExecutionListener getListener() {
        return mListener;
    }

    public ExecutionConfig getConfig() {
        return mConfig;
    }
}
