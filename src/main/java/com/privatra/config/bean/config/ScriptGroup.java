package com.privatra.config.bean.config;

/**
 * A named group of scripts that can be switched on or off together.
 */
public class ScriptGroup {

    public String name;
    public boolean open;
}
