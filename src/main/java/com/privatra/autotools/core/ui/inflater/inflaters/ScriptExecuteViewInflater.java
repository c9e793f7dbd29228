/*
 * Applies layout attribute strings to a ScriptExecuteView by converting each recognised key's text
 * value to the setter's type. The base inflater is tried first, and only keys it does not handle
 * reach the script-specific switch. Parsing and setter failures are logged rather than thrown.
 */
package com.privatra.autotools.core.ui.inflater.inflaters;

import android.view.ViewGroup;

import com.blankj.utilcode.util.LogUtils;
import com.privatra.autotools.core.ui.inflater.ResourceParser;
import com.privatra.autotools.execution.ScriptExecuteView;

import java.util.Map;

public class ScriptExecuteViewInflater<V extends ScriptExecuteView> extends BaseViewInflater<V> {

    public ScriptExecuteViewInflater(ResourceParser resourceParser) {
        super(resourceParser);
    }

    @Override
    public boolean setAttr(V view, String attrStrKey, String attrValue, ViewGroup parent, Map<String, String> extra) {
        // A key the base inflater accepts is never passed to the script-specific setters below.
        if (super.setAttr(view, attrStrKey, attrValue, parent, extra)) {
            return true;
        }
        try {
            // Keys are matched exactly and case-sensitively; for example "level" with "3" calls
            // setLevel(3).
            switch (attrStrKey) {
                case "level":
                    // Integer.parseInt rejects text such as "1.5" or values beyond the int range
                    // by throwing NumberFormatException, which the catch absorbs.
                    view.setLevel(Integer.parseInt(attrValue));
                    return true;
                case "interval":
                    view.setInterval(Integer.parseInt(attrValue));
                    return true;
                case "looptime":
                    view.setLoopTime(Integer.parseInt(attrValue));
                    return true;
                case "delay":
                    // The delay, start time and timer run time are parsed as long, so they take
                    // values larger than the int fields accept.
                    view.setDelay(Long.parseLong(attrValue));
                    return true;
                case "starttime":
                    view.setStartTime(Long.parseLong(attrValue));
                    return true;
                case "group":
                    // String attributes are passed through without any parsing.
                    view.setGroup(attrValue);
                    return true;
                case "timerruntime":
                    view.setTimerruntime(Long.parseLong(attrValue));
                    return true;
                case "scriptpath":
                    view.setScriptpath(attrValue);
                    return true;
                case "workpath":
                    view.setWorkPath(attrValue);
                    return true;
                case "features":
                    view.setFeatures(attrValue);
                    return true;
                case "config":
                    view.setConfig(attrValue);
                    return true;
                default:
                    // An unrecognised key is reported as not handled.
                    return false;
            }
        } catch (Exception e) {
            // For example, "level" set to "abc" logs the parse error at debug level and execution
            // continues after the catch.
            LogUtils.d("scriptexecuteviewinflater", e.getLocalizedMessage());
        }
        // A known attribute whose value failed to parse still counts as handled
        return true;
    }
}
