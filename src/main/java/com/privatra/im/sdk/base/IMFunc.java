package com.privatra.im.sdk.base;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Small helpers of the IM core.
 */
public class IMFunc {
    /**
     * The stack trace of a throwable as text, for logging.
     */
    public static String getExceptionInfo(Throwable throwable) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }
}
