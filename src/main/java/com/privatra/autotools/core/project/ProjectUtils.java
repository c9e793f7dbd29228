package com.privatra.autotools.core.project;

import com.alibaba.fastjson.JSON;
import com.privatra.autotools.core.pio.PFiles;

import java.io.File;

/**
 * Reads project.json files.
 */
public class ProjectUtils {

    /** the config in path, or null when the file is missing or is not valid JSON */
    public static ProjectConfig fromFile(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        try {
            return JSON.parseObject(PFiles.read(path), ProjectConfig.class);
        } catch (Exception e) {
            return null;
        }
    }

    /** the project.json of the folder, or null */
    public static ProjectConfig fromProjectDir(String dir) {
        return fromFile(PFiles.join(dir, ProjectConfig.CONFIG_FILE_NAME));
    }
}
