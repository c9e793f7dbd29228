package com.privatra.autotools.core.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

/**
 * A task of an ordered script group: scripts of one scriptgroup that run one after another.
 * Columns as read and written by OrderTaskDao_Impl; a near copy of ScriptTask.
 */
@Entity(tableName = "ordertask")
public class OrderTask {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int sort;
    public int source;
    public int type;
    public long interval;
    public long delay;
    public int looptime;
    public String scriptgroup;
    public String author;
    public String name;
    public String desc;
    public String password;
    public String veter;
    public Long createdtime;
    public Long updatetime;
    public String path;
    public Boolean open;
    public Boolean run;
    public long runtime;
    public long todayruntime;
    public Long runendtime;
    public List<String> actions;
    public String notifications;
    public String sms;
}
