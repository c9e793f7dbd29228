package com.privatra.autotools.core.shell;

/**
 * How a shell is opened: as root, and whether the adb (Shizuku) shell may serve instead.
 */
public class ShellOptions {

    private final boolean mRoot;
    private final boolean mAdb;

    public ShellOptions(Boolean root, boolean adb) {
        mRoot = root != null && root;
        mAdb = adb;
    }

    public boolean getRoot() {
        return mRoot;
    }

    public boolean getAdb() {
        return mAdb;
    }
}
