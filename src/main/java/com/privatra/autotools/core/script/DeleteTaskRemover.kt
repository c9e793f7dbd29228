/*
 * A Consumer that removes each emitted ScriptTask through the TaskManager singleton's removeTask.
 */
package com.privatra.autotools.core.script

import com.privatra.autotools.core.room.entity.ScriptTask
import com.privatra.autotools.core.task.TaskManager
import io.reactivex.functions.Consumer

/**
 * 删除定时任务
 */
internal object DeleteTaskRemover : Consumer<ScriptTask> {
    /**
     * A null task is forwarded unchanged.
     */
    override fun accept(delayTask: ScriptTask?) {
        TaskManager.getInstance()
            .removeTask(delayTask)
    }
}
