/*
 * Single-method callback interface; implementers supply notifyTaskScheduled for callers.
 */
package com.privatra.autotools.ui.task;

public interface TaskListener {
    public void notifyTaskScheduled();
}
