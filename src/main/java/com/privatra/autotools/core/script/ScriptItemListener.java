package com.privatra.autotools.core.script;

import android.view.View;
import android.view.ViewGroup;

/**
 * What the buttons of a script card do (the card passes its Script as the Object).
 */
public interface ScriptItemListener {

    void showBanner(ViewGroup viewGroup);

    void showNative(ViewGroup viewGroup);

    /** pay for the script if it costs coins, then run it */
    void payScriptWithRun(Object o);

    void payScript(Object o);

    void dowonload(Object o);

    void star(Object o);

    void timer(Object o);

    void showMore(Object o, View view);
}
