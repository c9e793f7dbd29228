package com.privatra.autotools.scriptsource;

import com.privatra.autotools.core.room.entity.HistoryUsage;

import java.io.Reader;
import java.io.StringReader;

/**
 * Two sources run as one: the first one's text, then the second one's (e.g. a pre-execute
 * script followed by a file).
 */
public class SequenceScriptSource extends JavaScriptSource {

    private final JavaScriptSource mFirst;
    private final JavaScriptSource mSecond;

    public SequenceScriptSource(String name, JavaScriptSource first, JavaScriptSource second) {
        super(name);
        mFirst = first;
        mSecond = second;
    }

    @Override
    public String getScript() {
        String first = mFirst.getScript();
        String second = mSecond.getScript();
        return (first == null ? "" : first) + "\n" + (second == null ? "" : second);
    }

    @Override
    public Reader getScriptReader() {
        return new StringReader(getScript());
    }

    @Override
    public String getScriptPath() {
        return mSecond.getScriptPath();
    }

    @Override
    public int getSource() {
        return mSecond.getSource();
    }

    @Override
    public HistoryUsage getHistoryUsage() {
        return mSecond.getHistoryUsage();
    }
}
