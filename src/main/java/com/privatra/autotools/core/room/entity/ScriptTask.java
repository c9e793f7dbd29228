/*
 * Describes a script to run, as a path plus a FROM_* source code, together with the triggers and
 * options that decide when and how it runs. Static factories build one-off, daily, weekly, loop,
 * collected and group-control tasks, setting flags and copying delay, loop count and interval from
 * an ExecutionConfig. For timed tasks, millis and dayflag drive getNextTime, which picks the next
 * firing time. createIntent packages the task into a broadcast Intent, and getIntentFilter builds
 * a filter from the stored action, category and data type.
 */
package com.privatra.autotools.core.room.entity;

import android.content.Intent;
import android.content.IntentFilter;

import com.privatra.autotools.execution.ExecutionConfig;
import com.privatra.config.bean.config.Script;
import com.privatra.utils.TimeUtils;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class ScriptTask {

    /**
     * Every instance gets a random UUID here; the factories assign another one and newUUid
     * replaces it again.
     */
    public String uuid = UUID.randomUUID().toString();
    public String path;
    /**
     * One of the FROM_* codes below; it tells consumers how to read path.
     */
    public int source;

    //0本地，1文本，2网络,3uniapp,4unicloud,5远程，6目录,7脚本实体,8dao,9zip
    public final static int FROM_LOCAL = 0;
    public final static int FROM_STRING = 1;
    public final static int FROM_URL = 2;
    public final static int FROM_UNIAPP = 3;
    public final static int FROM_UNICLOUD = 4;
    public final static int FROM_REMOTE = 5;
    public final static int FROM_DIR = 6;
    public final static int FROM_SCRIPT = 7;
    public final static int FROM_DAO = 8;
    public final static int FROM_ZIP = 9;

    private final static int REQUEST_CODE = 2000;//返回码

    //是否定时，1定时 ，0否定时
    public boolean timeopen;
    //是否轮询，1轮询 ，0否轮询
    public boolean loopopen;
    //是否ABC广播，1广播 ，0否广播
    public boolean boardcastopen;
    //是否通知，1通知 ，0否通知
    public boolean notificationopen;
    //是否ABC命令，1命令 ，0否命令
    public boolean commandopen;
    //是否ABC组控，1组控 ，0否组控
    public boolean groupopen;
    //是否ABC应用拉起，1应用拉起 ，0否应用拉起
    public boolean appforeopen;
    //是否ABC短信，1短信 ，0否短信
    public boolean messageopen;
    public boolean observable;

    public boolean run;
    public long interval;
    public long delay;
    public int looptime;

    /**
     * Reference time for scheduling; how getNextTime uses it depends on dayflag.
     */
    public long millis;
    /**
     * Selects the schedule: FLAG_DISPOSABLE (0) means run once at millis, 127 is the value isDaily
     * checks for, and any other value is a bitmask tested against TimeUtils.getDayOfWeekTimeFlag.
     */
    public long dayflag;

    /**
     * The dayflag value of a one-off task; loopTask and disposableTask set it explicitly.
     */
    private static final int FLAG_DISPOSABLE = 0;

    public int sort;

    public int level;

    public int awaketype;

    public int runcount;

    public long runtime;


    public int getSort() {

        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public boolean isScheduled() {
        return scheduled;
    }

    public void setScheduled(boolean scheduled) {
        this.scheduled = scheduled;
    }

    //是否为定时任务
    public boolean scheduled;


    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getAwaketype() {
        return awaketype;
    }

    public void setAwaketype(int awaketype) {
        this.awaketype = awaketype;
    }

    public int getRuncount() {
        return runcount;
    }

    public void setRuncount(int runcount) {
        this.runcount = runcount;
    }

    public String getApppkg() {
        return apppkg;
    }

    public void setApppkg(String apppkg) {
        this.apppkg = apppkg;
    }

    public String getAppclass() {
        return appclass;
    }

    public void setAppclass(String appclass) {
        this.appclass = appclass;
    }

    public String getNotificationapp() {
        return notificationapp;
    }

    public void setNotificationapp(String notificationapp) {
        this.notificationapp = notificationapp;
    }

    public String apppkg;
    public String appclass;
    public String notificationapp;


    public boolean isOpen() {

        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    /**
     * Set to true by the timed, loop and group factories; CollectTask leaves it false.
     */
    public boolean open;

    public boolean isRun() {
        return run;
    }

    public void setRun(boolean run) {
        this.run = run;
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public long getDelay() {
        return delay;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public int getLooptime() {
        return looptime;
    }

    public void setLooptime(int looptime) {
        this.looptime = looptime;
    }

    public long getRuntime() {
        return runtime;
    }

    public void setRuntime(long runtime) {
        this.runtime = runtime;
    }

    /**
     * Shared builder for the timed factories. It marks the task both timed and open, and it copies
     * delay, looptime and interval from the config. loopopen is turned on only when looptime is
     * positive: a config with loop time 3 gives loopopen true, while 0 or less leaves it false.
     */
    public static ScriptTask TimedTask(String name, long millis, long dayflag, String path, int source, ExecutionConfig executionConfig) {
        ScriptTask scriptTask = new ScriptTask();
        scriptTask.uuid = UUID.randomUUID().toString();
        scriptTask.timeopen = true;
        scriptTask.open = true;
        scriptTask.name = name;
        scriptTask.millis = millis;
        scriptTask.dayflag = dayflag;
        scriptTask.source = source;
        scriptTask.path = path;
        scriptTask.delay = executionConfig.getDelay();
        scriptTask.looptime = executionConfig.getLoopTime();
        scriptTask.interval = executionConfig.getInterval();
        if (scriptTask.looptime > 0) {
            scriptTask.loopopen = true;
        }
        return scriptTask;
    }


    /**
     * Makes a collected entry: collect is set and open stays false. Timing fields keep their
     * defaults, so dayflag is 0 and isDisposable reports true.
     */
    public static ScriptTask CollectTask(String name, String desc, int source, String path) {
        ScriptTask scriptTask = new ScriptTask();
        scriptTask.uuid = UUID.randomUUID().toString();
        scriptTask.name = name;
        scriptTask.desc = desc;
        scriptTask.ttsopen = false;
        scriptTask.source = source;
        scriptTask.path = path;
        scriptTask.collect = true;
        return scriptTask;
    }

    /**
     * Unlike TimedTask, this sets loopopen whatever the config's loop time is. dayflag is fixed to
     * the one-off value, so getNextTime returns millis as given.
     */
    public static ScriptTask loopTask(String name, long millis, int source, String path, ExecutionConfig executionConfig) {
        ScriptTask scriptTask = new ScriptTask();
        scriptTask.uuid = UUID.randomUUID().toString();
        scriptTask.open = true;
        scriptTask.loopopen = true;
        scriptTask.ttsopen = false;
        scriptTask.dayflag = FLAG_DISPOSABLE;
        scriptTask.name = name;
        scriptTask.millis = millis;
        scriptTask.looptime = executionConfig.getLoopTime();
        scriptTask.delay = executionConfig.getDelay();
        scriptTask.interval = executionConfig.getInterval();
        scriptTask.source = source;
        scriptTask.path = path;
        return scriptTask;
    }


    public boolean isObservable() {
        return observable;
    }

    public void setObservable(boolean observable) {
        this.observable = observable;
    }

    public boolean local;

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String name;

    public boolean collect;

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    /**
     * Turns a group-control script into an open, not-running task tagged with the script's group.
     * Source and path are copied only when the script has a runconfig. Without one, source keeps
     * its default 0 (FROM_LOCAL), path stays null and runtime falls back to 0.
     */
    public static ScriptTask groupcontrolscript2Task(Script script) {
        ScriptTask scriptTask = new ScriptTask();
        scriptTask.uuid = UUID.randomUUID().toString();
        scriptTask.open = true;
        scriptTask.groupopen = true;
        scriptTask.groupname = script.group;
        scriptTask.run = false;
        scriptTask.name = script.name;
        scriptTask.runtime = script.runconfig != null ? script.runconfig.runtime : 0L;
        if (script.runconfig != null) {
            scriptTask.millis = 0;
            scriptTask.looptime = 0;
            scriptTask.delay = 0;
            scriptTask.interval = 0;
            scriptTask.source = script.type;
            scriptTask.path = script.path;
        }

        return scriptTask;
    }

    public boolean isTtsopen() {
        return ttsopen;
    }

    public void setTtsopen(boolean ttsopen) {
        this.ttsopen = ttsopen;
    }

    public String isTtscontent() {
        return ttscontent;
    }

    public void setTtscontent(String ttscontent) {
        this.ttscontent = ttscontent;
    }

    public boolean ttsopen;
    public String ttscontent;


    public float getStar() {
        return star;
    }

    public void setStar(float star) {
        this.star = star;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public float star;
    public String author;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String desc;
    public String password;

    public String getVeter() {
        return veter;
    }

    public void setVeter(String veter) {
        this.veter = veter;
    }

    public String veter;

    public long getCreatedtime() {
        return createdtime;
    }

    public void setCreatedtime(long createdtime) {
        this.createdtime = createdtime;
    }

    public long createdtime;

    public long getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }

    public long updatetime;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }


    /**
     * Adds only the parts that are non-null, so a task with none of them yields an empty filter.
     * An invalid MIME type in datatype is printed and dropped, and the filter is still returned
     * with its action and category.
     */
    public IntentFilter getIntentFilter() {

        IntentFilter intentFilter = new IntentFilter();
        if (action != null) {
            intentFilter.addAction(action);
        }
        if (categiry != null) {
            intentFilter.addCategory(categiry);
        }
        if (datatype != null) {
            try {
                intentFilter.addDataType(datatype);
            } catch (IntentFilter.MalformedMimeTypeException e) {
                e.printStackTrace();
            }
        }
        return intentFilter;

    }

    /**
     * A freshly constructed task also has dayflag 0, so any task whose flag was never set counts
     * as one-off.
     */
    public boolean isDisposable() {
        return dayflag == FLAG_DISPOSABLE;
    }

    public boolean isDaily() {
        return dayflag == 127L;
    }

    public long getDayflag() {
        return dayflag;
    }

    public void setDayflag(long dayflag) {
        this.dayflag = dayflag;
    }

    /**
     * Returns an absolute time in milliseconds. A one-off task returns millis unchanged, even if
     * it is already past. A daily task takes T from TimeUtils.getTodayMills(millis); when the
     * clock is already past T it returns T + 86,400,000 ms, and otherwise T. Every other dayflag
     * goes to the weekly search.
     */
    public long getNextTime() {
        if (isDisposable()) {
            return millis;
        }

        if (isDaily()) {
            long todayMills = TimeUtils.getTodayMills(millis);

            if (System.currentTimeMillis() > todayMills) {
                return todayMills + TimeUnit.DAYS.toMillis(1);
            } else {
                return todayMills;
            }
        }
        return getNextTimeOfWeeklyTask();
    }


    /**
     * Walks forward one day at a time from today, tests each day's TimeUtils flag against dayflag,
     * and accepts the first matching day whose candidate time is not yet past. Eight steps cover
     * today and the next seven days, so a day that matches today but whose time has already passed
     * is found again one week on. If no step matches, the loop ends and 0 is returned.
     */
    private long getNextTimeOfWeeklyTask() {
        int nowDayofWeek = TimeUtils.getNowDayofWeek2();
        long todayMills = TimeUtils.getTodayMills(millis);

        for (int i = 0; i < 8; i++) {
            if ((TimeUtils.getDayOfWeekTimeFlag(nowDayofWeek) & dayflag) != 0) {
                if (System.currentTimeMillis() <= todayMills) {
                    return todayMills;
                }
            }
            todayMills += TimeUnit.DAYS.toMillis(1);
            nowDayofWeek++;
        }

        return 0;

    }


    /**
     * Puts the task's identity, source, path and run settings into extras under fixed keys, which
     * the receiver must read by the same names. The group and notification extras are added only
     * when groupopen or notificationopen is true, so their absence means the flag was off.
     */
    public Intent createIntent() {
        Intent intent = new Intent("com.privatra.autotools.action.task")
                .putExtra("task_uuid", uuid)
                .putExtra("task_name", name)
                .putExtra("task_source", source)
                .putExtra("path", path)
                .putExtra("delay", delay)
                .putExtra("loop", looptime)
                .putExtra("interval", interval);
        if (isGroupopen()) {
            intent.putExtra("group", groupname);
        }
        if (isNotificationopen()) {
            intent.putExtra("notification", notification);
        }
        return intent;
    }


    /**
     * Builds a daily task whose millis comes from TimeUtils.getTodayMills for the given hour,
     * minute and second. getNextTime rolls it forward one day whenever that time has already
     * passed.
     */
    public static ScriptTask dailyTask(String name, int hour, int minute, int second, int source, String path, ExecutionConfig executionConfig) {
        long millis = TimeUtils.getTodayMills(hour, minute, second);
        return TimedTask(name, millis, 127L, path, source, executionConfig);

    }

    /**
     * Same as dailyTask but with FLAG_DISPOSABLE, so getNextTime returns this computed time as is,
     * even when it is already past.
     */
    public static ScriptTask disposableTask(String name, int hour, int minute, int second, int source, String path, ExecutionConfig executionConfig) {
        long millis = TimeUtils.getTodayMills(hour, minute, second);
        return TimedTask(name, millis, FLAG_DISPOSABLE, path, source, executionConfig);

    }


    /**
     * flag is passed straight through as dayflag, so 0 gives a one-off task and 127 a daily one,
     * since getNextTime checks those values before the weekly search.
     */
    public static ScriptTask weeklyTask(String name, int hour, int minute, int second, long flag, int source, String path, ExecutionConfig executionConfig) {
        long millis = TimeUtils.getTodayMills(hour, minute, second);
        return TimedTask(name, millis, flag, path, source, executionConfig);
    }


    /**
     * Applies the same bit test that getNextTimeOfWeeklyTask uses to choose firing days.
     */
    public boolean hasDayOfWeek(int dayOfWeek) {
        return (dayflag & TimeUtils.getDayOfWeekTimeFlag(dayOfWeek)) != 0;
    }


    /**
     * Replaces uuid with a fresh random value, which createIntent then sends under task_uuid.
     */
    public void newUUid() {
        uuid = UUID.randomUUID().toString();
    }

    public boolean isTimeopen() {
        return timeopen;
    }

    public void setTimeopen(boolean timeopen) {
        this.timeopen = timeopen;
    }

    public boolean isLoopopen() {
        return loopopen;
    }

    public void setLoopopen(boolean loopopen) {
        this.loopopen = loopopen;
    }

    public boolean isBoardcastopen() {
        return boardcastopen;
    }

    public void setBoardcastopen(boolean boardcastopen) {
        this.boardcastopen = boardcastopen;
    }

    public boolean isNotificationopen() {
        return notificationopen;
    }

    public void setNotificationopen(boolean notificationopen) {
        this.notificationopen = notificationopen;
    }

    public boolean isCommandopen() {
        return commandopen;
    }

    public void setCommandopen(boolean commandopen) {
        this.commandopen = commandopen;
    }

    public boolean isGroupopen() {
        return groupopen;
    }

    public void setGroupopen(boolean groupopen) {
        this.groupopen = groupopen;
    }

    public boolean isAppforeopen() {
        return appforeopen;
    }

    public void setAppforeopen(boolean appforeopen) {
        this.appforeopen = appforeopen;
    }

    public boolean isMessageopen() {
        return messageopen;
    }

    public void setMessageopen(boolean messageopen) {
        this.messageopen = messageopen;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String groupname;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getCategiry() {
        return categiry;
    }

    public void setCategiry(String categiry) {
        this.categiry = categiry;
    }

    public String getDatatype() {
        return datatype;
    }

    public void setDatatype(String datatype) {
        this.datatype = datatype;
    }

    public String action;
    public String categiry;
    public String datatype;

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public String notification;

    public String getSms() {
        return sms;
    }

    public void setSms(String sms) {
        this.sms = sms;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String sms;
    public String phone;
    public String wakeupword;


    public String getWakeupword() {
        return wakeupword;
    }

    public void setWakeupword(String wakeupword) {
        this.wakeupword = wakeupword;
    }


    public long getMillis() {
        return millis;
    }

    public void setMillis(long millis) {
        this.millis = millis;
    }
}
