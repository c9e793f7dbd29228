/*
 * Turns a script string into a list of PropertiesItem entries, one per statement, and can pass
 * script text to a JsBeautifier built from the engine/js-beautify asset path. script2Actions
 * splits the text and hands each piece to script2action, so the list's contents come from that
 * method.
 */
package com.privatra.ui.actionedit;

import android.text.TextUtils;

import com.privatra.autotools.engine.JsBeautifier;
import com.privatra.ui.edit.model.indices.PropertiesItem;

import java.util.ArrayList;
import java.util.List;

public class ActionConverter {
    /**
     * Returns null, not an empty list, for null or empty input. Otherwise splits on semicolons, LF
     * and CRLF; e.g. "a();\nb()" yields "a()", "" and "b()", since an empty piece between adjacent
     * separators is kept, while trailing empty pieces are dropped by String.split.
     */
    public List<PropertiesItem> script2Actions(String script) {
        if (TextUtils.isEmpty(script)) {
            return null;
        }
        List<PropertiesItem> actionList = new ArrayList<>();
        String[] split = script.split(";|\\\n|\\\r\\\n");
        for (int i = 0; i < split.length; i++) {
            PropertiesItem action = script2action(split[i]);
            actionList.add(action);
        }
        return actionList;
    }

    /**
     * The beautified text arrives only through the callback, so nothing is returned here;
     * exceptions from the beautifier are printed.
     */
    public void beautifyScript(String scriptString) {
        JsBeautifier jsBeautifier = new JsBeautifier("engine/js-beautify");
        jsBeautifier.beautify(scriptString, new JsBeautifier.Callback() {
            public void onException(Exception exc) {
                exc.printStackTrace();
            }

            public void onSuccess(String str) {
            }
        });
    }

    public PropertiesItem script2action(String script) {
        return  null;

    }


}
