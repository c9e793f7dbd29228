/*
 * Runs a task action by passing its script to Scripts.INSTANCE; the stop, pause and resume hooks
 * are empty and the runner reports type 1.
 */
package com.privatra.autotools.core.taskbinder.runner;

import com.privatra.autotools.core.room.entity.TaskAction;
import com.privatra.autotools.core.script.Scripts;

public class ScriptTaskActionRunner implements TaskActionRunner {
    @Override
    public void stop() {
    }

    @Override
    public void stopTag(String tag) {
    }

    @Override
    public void pauseTag(String tag) {

    }

    @Override
    public void resume(String tag) {

    }

    @Override
    public boolean run(TaskAction taskAction) {
        // Returns true once this call returns, without checking any outcome.
        Scripts.INSTANCE.run(taskAction.script);
        return  true;

    }

    @Override
    public int getType() {
        return 1;
    }


}
