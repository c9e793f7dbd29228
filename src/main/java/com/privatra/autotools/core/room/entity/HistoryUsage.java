/*
 * Records one use of a script and converts between that record and a Script config.
 * Script2HistoryUsage builds a record stamped with the current time, and historyUsage2Script
 * rebuilds a Script from it. Both branch on whether the source equals ScriptTask.FROM_SCRIPT: in
 * that case the whole Script travels as fastjson text in the path field, and otherwise only type,
 * path and name are carried. Setters return this, so calls can be chained.
 */
package com.privatra.autotools.core.room.entity;

import com.alibaba.fastjson.JSON;
import com.privatra.config.bean.config.Script;

public class HistoryUsage {

    public int id;

    public String name;
    public String desc;
    /**
     * Holds either a plain path or, when source is FROM_SCRIPT, the JSON form of the full Script.
     */
    public String path;
    public String scriptconfig;
    public String key;
    public String password;


    public long time;
    public long userid;
    /**
     * Compared against the ScriptTask FROM_* codes, and FROM_SCRIPT changes what path holds.
     */
    public int source;
    public long endtime;
    public boolean scheduled;
    public String runid;

    /**
     * Reverses Script2HistoryUsage. For FROM_SCRIPT the path is parsed back into a Script, so
     * every serialized field returns. For any other source a fresh Script gets only type, path and
     * name, and desc, key or scriptconfig on this record are not carried over.
     */
    public static Script historyUsage2Script(HistoryUsage historyUsage) {
        if (historyUsage.source == ScriptTask.FROM_SCRIPT) {
            return JSON.parseObject(historyUsage.getPath(), Script.class);
        } else {
            Script script = new Script();
            script.setType(historyUsage.source);
            script.setPath(historyUsage.path);
            script.setName(historyUsage.name);
            return script;
        }
    }

    public String getRunid() {
        return runid;
    }

    public HistoryUsage setRunid(String runid) {
        this.runid = runid;
        return this;
    }

    public String getPassword() {
        return password;
    }

    public HistoryUsage setPassword(String password) {
        this.password = password;
        return this;
    }

    public HistoryUsage setTime(long time) {
        this.time = time;
        return this;
    }

    public HistoryUsage setUserid(long userid) {
        this.userid = userid;
        return this;
    }

    public HistoryUsage setEndtime(long endtime) {
        this.endtime = endtime;
        return this;
    }

    public boolean isScheduled() {
        return scheduled;
    }

    public HistoryUsage setScheduled(boolean scheduled) {
        this.scheduled = scheduled;
        return this;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Long getEndtime() {
        return endtime;
    }

    public HistoryUsage setEndtime(Long endtime) {
        this.endtime = endtime;
        return this;
    }

    public String getKey() {
        return key;
    }

    public HistoryUsage setKey(String key) {
        this.key = key;
        return this;
    }

    public String getDesc() {
        return desc;
    }

    public HistoryUsage setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public int getId() {
        return id;
    }

    public HistoryUsage setId(int id) {
        this.id = id;
        return this;
    }

    public Long getTime() {
        return time;
    }

    /**
     * The Long overload unboxes its argument, so passing null throws NullPointerException; the
     * primitive overload cannot receive null.
     */
    public HistoryUsage setTime(Long time) {
        this.time = time;
        return this;
    }

    public String getName() {
        return name;
    }

    public HistoryUsage setName(String name) {
        this.name = name;
        return this;
    }

    public String getScriptconfig() {
        return scriptconfig;
    }

    public HistoryUsage setScriptconfig(String scriptconfig) {
        this.scriptconfig = scriptconfig;
        return this;
    }

    public int getSource() {
        return source;
    }

    public HistoryUsage setSource(int source) {
        this.source = source;
        return this;
    }

    public String getPath() {
        return path;
    }

    public HistoryUsage setPath(String path) {
        this.path = path;
        return this;
    }

    public Long getUserid() {
        return userid;
    }

    public HistoryUsage setUserid(Long userid) {
        this.userid = userid;
        return this;
    }


    /**
     * Builds a new record with time set to System.currentTimeMillis(). For type FROM_SCRIPT the
     * entire script is serialized into path; otherwise the script's own path is copied. Any
     * exception, including the NullPointerException from a null script, yields null instead of a
     * record.
     */
    public static HistoryUsage Script2HistoryUsage(Script script) {
        try {
            if (script.getType() == ScriptTask.FROM_SCRIPT) {
                return new HistoryUsage()
                        .setSource(ScriptTask.FROM_SCRIPT)
                        .setName(script.getName())
                        .setPath(JSON.toJSONString(script))
                        .setTime(System.currentTimeMillis());
            } else {
                return new HistoryUsage()
                        .setSource(script.getType())
                        .setName(script.getName())
                        .setPath(script.getPath())
                        .setTime(System.currentTimeMillis());
            }
        } catch (Exception e) {
            return null;
        }
    }
}
