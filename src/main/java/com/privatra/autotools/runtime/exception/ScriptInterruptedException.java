package com.privatra.autotools.runtime.exception;

import com.privatra.autotools.core.runtime.exception.ScriptException;

public class ScriptInterruptedException extends ScriptException{
    /**
     * Create a ScriptInterruptedException.
     */
    public ScriptInterruptedException() {
    }

    /**
     * Create a ScriptInterruptedException with the given detail message.
     *
     * @param message detail message
     */
    public ScriptInterruptedException(String message) {
        super(message);
    }

    /**
     * Create a ScriptInterruptedException with the given throwable's {@linkplain #getCause() cause}.
     *
     * @param throwable cause
     */
    public ScriptInterruptedException(Throwable throwable) {
        super(throwable);
    }

    /**
     * Walks the whole cause chain, so an interrupt wrapped in other exceptions is still found. A
     * null argument returns false.
     */
    public static boolean causedByInterrupted(Throwable throwable){
        Throwable cause = throwable;
        while (cause != null){
            if(cause instanceof ScriptInterruptedException || cause instanceof InterruptedException)
                return true;
            cause = cause.getCause();
        }
        return false;
    }
}
