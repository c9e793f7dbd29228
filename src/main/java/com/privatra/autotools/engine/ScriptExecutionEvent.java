package com.privatra.autotools.engine;

/**
 * Posted on EventBus whenever a script run starts or ends, so views that count running scripts
 * can refresh.
 */
public class ScriptExecutionEvent {

    public static final int ON_START = 1001;
    public static final int ON_SUCCESS = 1002;
    public static final int ON_EXCEPTION = 1003;

    private final int mCode;
    private final String mMessage;

    public ScriptExecutionEvent(int code, String message) {
        mCode = code;
        mMessage = message;
    }

    public int getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }
}
