package com.privatra.autotools.core.task;

import com.privatra.autotools.core.room.entity.ScriptTask;

/**
 * A task started by its time trigger (daily, weekly or once at a time). It is a stored ScriptTask; getId is a number made from its uuid, for lists that key rows by
 * a long.
 */
public class TimedTask extends ScriptTask {

    public long getId() {
        return getUuid() == null ? 0 : getUuid().hashCode();
    }

    public String getScriptPath() {
        return getPath();
    }
}
