package com.privatra.autotools.execution;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * How one run of a script is carried out: working directory, delay before the first run, number of
 * runs and the pause between them, the run level and group, and the arguments handed to the script.
 */
public class ExecutionConfig implements Serializable {

    private static final String TAG = "execution.config";

    private String workingDirectory = "";
    private String path = "";
    private long delay = 0;
    private long interval = 0;
    private int loopTimes = 1;
    private int level = 10;
    private String group = "";
    private long timerRunTime = 0;
    private final Map<String, Object> arguments = new HashMap<>();

    /** the engine tag under which the config of a run is kept */
    public static String getTag() {
        return TAG;
    }

    public String getWorkingDirectory() {
        return workingDirectory;
    }

    public ExecutionConfig setWorkingDirectory(String workingDirectory) {
        this.workingDirectory = workingDirectory == null ? "" : workingDirectory;
        return this;
    }

    /** the module search path of the run (env_path) */
    public String getPath() {
        return path;
    }

    public ExecutionConfig setPath(String path) {
        this.path = path;
        return this;
    }

    public long getDelay() {
        return delay;
    }

    public ExecutionConfig setDelay(long delay) {
        this.delay = delay;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public ExecutionConfig setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public int getLoopTime() {
        return loopTimes;
    }

    public ExecutionConfig setLoopTimes(int loopTimes) {
        this.loopTimes = loopTimes;
        return this;
    }

    public int getLevel() {
        return level;
    }

    public ExecutionConfig setLevel(int level) {
        this.level = level;
        return this;
    }

    public String getGroup() {
        return group;
    }

    public ExecutionConfig setGroup(String group) {
        this.group = group;
        return this;
    }

    /** milliseconds after which the run is stopped; 0 = no limit */
    public long getTimerRunTime() {
        return timerRunTime;
    }

    public ExecutionConfig setTimerRunTime(long timerRunTime) {
        this.timerRunTime = timerRunTime;
        return this;
    }

    public ExecutionConfig setArgument(String key, Object value) {
        arguments.put(key, value);
        return this;
    }

    public Object getArgument(String key) {
        return arguments.get(key);
    }

    public Map<String, Object> getArguments() {
        return arguments;
    }
}
