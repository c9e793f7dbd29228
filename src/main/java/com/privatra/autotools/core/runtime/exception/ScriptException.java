/*
 * Unchecked base for script runtime errors. Each constructor forwards its message, its cause or
 * both to RuntimeException, so callers need not declare it.
 */
package com.privatra.autotools.core.runtime.exception;

/**
 * 脚本运行时异常的基类。
 */
public class ScriptException extends RuntimeException {

    public ScriptException(String message, Throwable cause) {
        super(message, cause);
    }

    public ScriptException(String cause) {
        super(cause);
    }

    public ScriptException() {
    }

    public ScriptException(Throwable cause) {
        super(cause);
    }
}
