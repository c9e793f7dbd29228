/*
 * A mutable holder with public fields for progress, a success flag and a target number. isok is a
 * Boolean, so it can also be null.
 */
package com.privatra.autotools.core.appmanager;

class AppManagerTargetRunResult {
    public int progress;
    public Boolean isok;
    public int target;

    public AppManagerTargetRunResult(int progress, Boolean isok, int target) {
        this.progress = progress;
        this.isok = isok;
        this.target = target;
    }
}
