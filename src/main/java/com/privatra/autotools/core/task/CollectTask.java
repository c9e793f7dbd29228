package com.privatra.autotools.core.task;

import com.privatra.autotools.core.room.entity.ScriptTask;

/**
 * A collected (starred) script, kept as a task so it can be run from the list. It is a stored ScriptTask; getId is a number made from its uuid, for lists that key rows by
 * a long.
 */
public class CollectTask extends ScriptTask {

    public long getId() {
        return getUuid() == null ? 0 : getUuid().hashCode();
    }
}
