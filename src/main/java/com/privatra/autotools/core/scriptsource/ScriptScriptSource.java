/*
 * Bare ScriptSource that stores only its name; every overridden accessor returns null or zero.
 */
package com.privatra.autotools.core.scriptsource;

public class ScriptScriptSource extends ScriptSource{

    public ScriptScriptSource(String name) {
        super(name);
    }


    @Override
    public String getScriptPath() {
        return null;
    }

    @Override
    public String getEngineName() {
        return null;
    }

    /**
     * Source code 0, distinct from 1 for Bmob, 6 for zip and 7 for password sources.
     */
    @Override
    public int getSource() {
        return 0;
    }

    @Override
    public String getInitModulePath() {
        return null;
    }

    @Override
    public int getInitModuleType() {
        return 0;
    }
}
