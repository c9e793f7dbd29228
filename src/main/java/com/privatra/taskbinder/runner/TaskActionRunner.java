/*
 * Contract for task action runners: run one action and report success, expose a numeric type, and
 * accept pause, resume and stop requests.
 */
package com.privatra.taskbinder.runner;

import com.privatra.autotools.core.room.entity.TaskAction;

public interface TaskActionRunner {

    public boolean run(TaskAction taskAction);

    public int getType();

    public void pauseTag(String tag);

    public void resume(String tag);

    public void stop();

    public void stopTag(String tag);

}
