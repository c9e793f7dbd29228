/*
 * An RxJava Consumer that passes each emitted ScriptTask to removeTask on the TaskManager
 * singleton.
 */
package com.privatra.autotools.core.script

import com.privatra.autotools.core.room.entity.ScriptTask
import com.privatra.autotools.core.task.TaskManager
import io.reactivex.functions.Consumer

/**
 * 删除意图定时
 */
internal object DeleteIntentTaskRemoveConsumer : Consumer<ScriptTask> {
    /**
     * A null task is forwarded as is.
     */
    override fun accept(intentTask: ScriptTask?) {
        TaskManager.getInstance()
            .removeTask(intentTask)
    }
}
