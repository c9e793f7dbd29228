package com.privatra.autotools.runtime.api;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The scripts' console. Every line goes to logcat and to one app-wide log that the log screen
 * (core.ui.activity.LogActivity) shows; the log keeps the last MAX_LINES lines.
 */
public class Console {

    public interface LogListener {
        void onNewLine(String line);

        void onCleared();
    }

    private static final int MAX_LINES = 2000;
    private static final List<String> sLines = new ArrayList<>();
    private static final List<LogListener> sListeners = new CopyOnWriteArrayList<>();

    private final String mTag;

    public Console(String tag) {
        mTag = tag == null ? "script" : tag;
    }

    public void log(Object... args) {
        println(Log.DEBUG, args);
    }

    public void verbose(Object... args) {
        println(Log.VERBOSE, args);
    }

    public void info(Object... args) {
        println(Log.INFO, args);
    }

    public void warn(Object... args) {
        println(Log.WARN, args);
    }

    public void error(Object... args) {
        println(Log.ERROR, args);
    }

    public void println(int level, Object... args) {
        StringBuilder sb = new StringBuilder();
        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                if (i > 0) sb.append(' ');
                sb.append(format(args[i]));
            }
        }
        String text = sb.toString();
        Log.println(level, mTag, text);
        append(levelChar(level) + " " + new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date())
                + " [" + mTag + "] " + text);
    }

    /** JavaScript numbers come as Double: whole ones are written without ".0", as JS does */
    private static String format(Object arg) {
        if (arg instanceof Double) {
            double d = (Double) arg;
            if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15) {
                return String.valueOf((long) d);
            }
        }
        return String.valueOf(arg);
    }

    public void clear() {
        clearAll();
    }

    private static String levelChar(int level) {
        switch (level) {
            case Log.VERBOSE: return "V";
            case Log.INFO: return "I";
            case Log.WARN: return "W";
            case Log.ERROR: return "E";
            default: return "D";
        }
    }

    public static void append(String line) {
        synchronized (sLines) {
            sLines.add(line);
            while (sLines.size() > MAX_LINES) {
                sLines.remove(0);
            }
        }
        for (LogListener l : sListeners) {
            l.onNewLine(line);
        }
    }

    public static List<String> getLines() {
        synchronized (sLines) {
            return new ArrayList<>(sLines);
        }
    }

    public static void clearAll() {
        synchronized (sLines) {
            sLines.clear();
        }
        for (LogListener l : sListeners) {
            l.onCleared();
        }
    }

    public static void addLogListener(LogListener listener) {
        sListeners.add(listener);
    }

    public static void removeLogListener(LogListener listener) {
        sListeners.remove(listener);
    }
}
