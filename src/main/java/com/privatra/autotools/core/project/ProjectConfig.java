package com.privatra.autotools.core.project;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The project.json of a script project (a folder or an unpacked zip): its name, version and
 * main script file, relative to the project folder.
 */
public class ProjectConfig {

    public static final String CONFIG_FILE_NAME = "project.json";
    public static final String DEFAULT_MAIN = "main.js";

    @JSONField(name = "name")
    private String mName;

    @JSONField(name = "versionName")
    private String mVersionName;

    private String mMainScriptFile;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getVersionName() {
        return mVersionName;
    }

    public void setVersionName(String versionName) {
        mVersionName = versionName;
    }

    /** the main script named in project.json, "main.js" when none is named */
    public String getMainScriptFile() {
        return mMainScriptFile == null || mMainScriptFile.isEmpty() ? DEFAULT_MAIN : mMainScriptFile;
    }

    @JSONField(name = "main") // on the setter: fastjson does not match the m-prefixed field to the property
    public void setMainScriptFile(String mainScriptFile) {
        mMainScriptFile = mainScriptFile;
    }
}
