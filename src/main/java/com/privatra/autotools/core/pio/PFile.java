package com.privatra.autotools.core.pio;

import java.io.File;

/**
 * A file of the script folders, with its simplified name and extension at hand.
 */
public class PFile extends File {

    public PFile(String path) {
        super(path);
    }

    public PFile(String parent, String name) {
        super(parent, name);
    }

    public PFile(File parent, String name) {
        super(parent, name);
    }

    public String getSimplifiedName() {
        return PFiles.getNameWithoutExtension(getName());
    }

    public String getExtension() {
        return PFiles.getExtension(getName());
    }

    public String getSimplifiedPath() {
        return PFiles.getSimplifiedPath(getPath());
    }
}
