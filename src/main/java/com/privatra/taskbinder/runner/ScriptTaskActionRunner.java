/*
 * Runs a task action's script text through Scripts and always reports success; the pause, resume
 * and stop hooks are empty, so nothing here can interrupt a running script.
 */
package com.privatra.taskbinder.runner;

import com.privatra.autotools.core.room.entity.TaskAction;
import com.privatra.autotools.core.script.Scripts;

//自定义脚本
public class ScriptTaskActionRunner implements TaskActionRunner {
    @Override
    public boolean run(TaskAction taskAction) {
        Scripts.runstring(taskAction.script, null, null);
        // True is returned as soon as runstring returns, whatever the script did.
        return true;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public void pauseTag(String tag) {

    }

    @Override
    public void resume(String tag) {

    }

    @Override
    public void stop() {

    }

    @Override
    public void stopTag(String tag) {

    }
}
