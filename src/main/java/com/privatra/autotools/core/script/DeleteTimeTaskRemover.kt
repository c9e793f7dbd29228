/*
 * A Consumer that hands each emitted ScriptTask to removeTask on the TaskManager singleton.
 */
package com.privatra.autotools.core.script

import com.privatra.autotools.core.room.entity.ScriptTask
import com.privatra.autotools.core.task.TaskManager
import io.reactivex.functions.Consumer

/**
 * 删除时间定时
 */
internal object DeleteTimeTaskRemover : Consumer<ScriptTask> {
    /**
     * Null is passed through as is.
     */
    override fun accept(timeTask: ScriptTask?) {
        TaskManager.getInstance()
            .removeTask(timeTask)
    }
}
