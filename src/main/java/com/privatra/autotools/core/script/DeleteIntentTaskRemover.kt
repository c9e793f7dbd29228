/*
 * A Consumer that removes each emitted ScriptTask through the TaskManager singleton.
 */
package com.privatra.autotools.core.script

import com.privatra.autotools.core.room.entity.ScriptTask
import com.privatra.autotools.core.task.TaskManager
import io.reactivex.functions.Consumer

/**
 * 删除意图定时
 */
internal object DeleteIntentTaskRemover : Consumer<ScriptTask> {
    /**
     * A null task throws on entry, because the parameter is non-null.
     */
    override fun accept(intentTask: ScriptTask) {
        TaskManager.getInstance()
            .removeTask(intentTask)
    }
}
