/*
 * Handles task actions by their action name: one name launches the app named by the first
 * parameter, and every other name falls through to a false result; the pause, resume and stop
 * hooks do nothing here.
 */
package com.privatra.taskbinder.runner;

import com.privatra.autotools.core.room.entity.TaskAction;
import com.privatra.utils.AppUtils;

public class FunctionActionRunner implements TaskActionRunner {
    @Override
    public boolean run(TaskAction taskAction) {
        if (taskAction.actionname.equals("启动应用")) {
            // The launch only happens with at least one parameter; null or empty params skip it,
            // and the method returns false as if nothing ran.
            if (taskAction.params != null && taskAction.params.size() > 0) {
                AppUtils.launchAppName(taskAction.params.get(0));
                return true;
            }
        } else if (taskAction.actionname.equals("启动")) {

        }
        return false;
    }

    @Override
    public int getType() {
        return 4;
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
