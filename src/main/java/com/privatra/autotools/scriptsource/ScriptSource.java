/*
 * Base type for a named, serializable script origin. Subclasses report where the script lives,
 * which engine and init module to use, and a numeric source code.
 */
package com.privatra.autotools.scriptsource;

import java.io.Serializable;

public abstract class ScriptSource implements Serializable{

    protected String mName;

    public ScriptSource(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }




    public abstract int getExecutionMode();

    public abstract String getScriptPath();

    public abstract String getEngineName();

    public abstract String getInitModulePath();
    public abstract int getSource() ;
    public abstract int getInitModuleType();


}
