package com.privatra.autotools.execution;


/**
 * Told when a run starts, ends with a result, or ends with an exception.
 */
public interface ScriptExecutionListener {

    void onStart(ScriptExecution execution);

    void onSuccess(ScriptExecution execution, Object result);

    void onException(ScriptExecution execution, Throwable e);
}
