/*
 * Signals a script error tied to its runtime environment; it only forwards a message to
 * ScriptException.
 */
package com.privatra.autotools.core.runtime.exception;

public class ScriptEnvironmentException extends ScriptException {
    public ScriptEnvironmentException(String cause) {
        super(cause);
    }
}
