package com.privatra.autotools.core.script;

import androidx.annotation.NonNull;

import com.privatra.autotools.core.pio.PFile;
import com.privatra.autotools.scriptsource.JavaScriptFileSource;
import com.privatra.autotools.scriptsource.ScriptSource;

import java.io.File;

/**
 * A script file (or a folder of them) of the script folders; toSource gives what runs it.
 */
public class ScriptFile extends PFile {

    public ScriptFile(@NonNull String path) {
        super(path);
    }

    public ScriptFile(String parent, String name) {
        super(parent, name);
    }

    public ScriptFile(File parent, String name) {
        super(parent, name);
    }

    public ScriptFile(File file) {
        super(file.getPath());
    }

    @NonNull
    public ScriptSource toSource() {
        return new JavaScriptFileSource(this);
    }
}
