/*
 * Abstract ScriptSource subtype that only passes its name upward.
 */
package com.privatra.autotools.core.scriptsource;

public abstract class  JsonObjectScriptSource extends ScriptSource {

    public JsonObjectScriptSource(String name) {
        super(name);
    }

}
