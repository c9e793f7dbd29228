/*
 * A FrameLayout that runs a script file named by scriptpath, either on its own or from XML
 * attributes, and then forwards its view events to that script. The first time it becomes visible,
 * run schedules Scripts.runstring on a background pool after startime milliseconds. It passes an
 * ExecutionConfig built from its fields and registers itself as the execution listener. onStart
 * puts the view into the script scope as "rootview", and onSuccess captures the engine, its
 * runtime and a new EventEmitter. After that, visibility changes, touches and added child views
 * are emitted to the script, and an attached engine can be force-stopped on detach when
 * invisualstop is set.
 */
package com.privatra.autotools.execution;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ThreadUtils;
import com.privatra.autotools.R;
import com.privatra.autotools.core.eventloop.EventEmitter;
import com.privatra.autotools.core.script.Scripts;
import com.privatra.autotools.engine.JavaScriptEngine;
import com.privatra.autotools.engine.ScriptEngine;
import com.privatra.autotools.runtime.ScriptRuntime;
import com.privatra.autotools.scriptsource.ScriptSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ScriptExecuteView extends FrameLayout implements ScriptExecutionListener {

    private ScriptRuntime mRuntime;
    private EventEmitter mEventEmitter;
    private ScriptSource mScriptSource;
    private ScriptEngine mScriptEngine;
    private ScriptExecution mScriptExecution;

    // 定时器长时间后完全结束任务
    private long timerruntime = 0;
    // 这是任务延迟开始时间
    private long delay = 0;
    // 定时开始时间
    private long startime = 0;
    //定时功能列表,使用|分隔
    private List<String> features = new ArrayList<>();
    // 执行工作路径
    private String workpath = "";
    // 定时间隔
    private int interval = 0;
    // 循环次数
    private int looptime = 1;
    // 执行级别
    private int level = 10;
    // 脚本分组
    private String group = "";

    /**
     * Run counter used by run's loop limit: raised when a run is scheduled, raised again on
     * success and lowered on failure.
     */
    private int isexecuted = 0;

    public String scriptpath;

    /**
     * When true, detaching the view from its window force-stops the script engine.
     */
    public boolean invisualstop = false;



    public ScriptRuntime getmRuntime() {
        return mRuntime;
    }

    public EventEmitter getmEventEmitter() {
        return mEventEmitter;
    }

    public ScriptEngine getmScriptEngine() {
        return mScriptEngine;
    }

    public ScriptSource getmScriptSource() {
        return mScriptSource;
    }

    public ScriptExecution getScriptExecution() {
        return mScriptExecution;
    }

    public ScriptExecuteView(Context context) {
        this(context, null);
    }

    public boolean isInvisualstop() {
        return invisualstop;
    }

    public void setInvisualstop(boolean invisualstop) {
        this.invisualstop = invisualstop;
    }

    public ScriptExecuteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }


    /**
     * Attributes are read only when inflated from XML. Time values are read as int and widened to
     * long, so XML values are limited to int range. getString gives null for an absent group or
     * work_directory attribute, replacing the "" defaults. Features from XML are appended through
     * setFeatures.
     */
    private void initView(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScriptExecuteView);
            scriptpath = typedArray.getString(R.styleable.ScriptExecuteView_script_path);
            level = typedArray.getInt(R.styleable.ScriptExecuteView_level, level);
            startime = typedArray.getInt(R.styleable.ScriptExecuteView_timer, (int) startime);
            timerruntime = typedArray.getInt(R.styleable.ScriptExecuteView_timer_runtime, (int) timerruntime);
            interval = typedArray.getInt(R.styleable.ScriptExecuteView_interval, interval);
            delay = typedArray.getInt(R.styleable.ScriptExecuteView_delay, (int) delay);
            looptime = typedArray.getInt(R.styleable.ScriptExecuteView_loop, looptime);
            group = typedArray.getString(R.styleable.ScriptExecuteView_group);
            workpath = typedArray.getString(R.styleable.ScriptExecuteView_work_directory);
            invisualstop = typedArray.getBoolean(R.styleable.ScriptExecuteView_invisualstop, invisualstop);
            setFeatures(typedArray.getString(R.styleable.ScriptExecuteView_features));
            typedArray.recycle();


        }
    }

    public ScriptExecution getmScriptExecution() {
        return mScriptExecution;
    }

    public long getTimerruntime() {
        return timerruntime;
    }

    public long getDelay() {
        return delay;
    }

    public long getStartime() {
        return startime;
    }

    public List<String> getFeatures() {
        return features;
    }

    public String getWorkpath() {
        return workpath;
    }

    public int getInterval() {
        return interval;
    }

    public int getLooptime() {
        return looptime;
    }

    public int getLevel() {
        return level;
    }

    public String getGroup() {
        return group;
    }

    public int getIsexecuted() {
        return isexecuted;
    }

    @Override
    protected void onDetachedFromWindow() {
        // The engine is known only after onSuccess, so a script still being scheduled or started
        // is not stopped here.
        if (invisualstop && mScriptEngine != null) {
            mScriptEngine.forceStop();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // This also fires for visibility changes of ancestors. A run is only started while the
        // counter is 0, so later VISIBLE changes after a successful run just emit the event.
        if (visibility == VISIBLE && isexecuted == 0) {
            run(false);
        }
        if (mEventEmitter != null) {
            mEventEmitter.emit("visibilitychange", changedView, visibility);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The event is emitted before normal handling, and the return value always comes from
        // super, not from the script.
        if (mEventEmitter != null) {
            mEventEmitter.emit("viewtouch", ev);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (mEventEmitter != null) {
            // mEventEmitter is null until the script succeeds, so children added during inflation
            // are not reported.
            mEventEmitter.emit("addview", child, index, params);
        }
    }

    @Override
    public void onStart(ScriptExecution execution) {
        // Gives the script a "rootview" global pointing at this view before execution begins; the
        // engine must already exist on the execution.
        execution.getEngine().put("rootview", this);
    }

    /**
     * Each successful run replaces the captured engine, runtime and emitter, so events go to the
     * most recent execution.
     */
    @Override
    public void onSuccess(ScriptExecution scriptExecution, Object result) {
        mScriptSource = scriptExecution.getSource();
        mScriptExecution = scriptExecution;
        mScriptEngine = scriptExecution.getEngine();
        mRuntime = ((JavaScriptEngine) mScriptEngine).getScriptRuntime();
        mEventEmitter = new EventEmitter(mRuntime.bridges);
    }

    @Override
    public void onException(ScriptExecution execution, Throwable e) {

    }

    public String getScriptpath() {
        return scriptpath;
    }

    public void setScriptpath(String scriptpath) {
        this.scriptpath = scriptpath;
    }

    public void setConfig(String config) {

    }

    /**
     * Non-forced runs stop once the counter reaches looptime. With looptime 1, the first run
     * raises the counter to 1 and a success raises it to 2, so the next run(false) returns early.
     * A failure lowers it back to 0, so the next VISIBLE change tries again. isforce skips this
     * limit. An empty scriptpath schedules nothing and leaves the counter unchanged.
     */
    public void run(boolean isforce) {
        if (isexecuted > 0 && isexecuted >= looptime && !isforce) {
            return;
        }
        if (!TextUtils.isEmpty(scriptpath)) {
            isexecuted++;
            ThreadUtils.executeByCachedWithDelay(new ThreadUtils.Task<ScriptExecution>() {
                @Override
                public ScriptExecution doInBackground() throws Throwable {
                    return Scripts.runstring(scriptpath, getScriptConfig(), ScriptExecuteView.this);
                }

                @Override
                public void onSuccess(ScriptExecution result) {
                    isexecuted++;
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onFail(Throwable t) {
                    isexecuted--;
                    Log.e("ScriptExecuteView", "Script run failed: " + scriptpath, t);
                }

            }, startime, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Builds a fresh config on each run from the current field values, so setters called before a
     * run take effect.
     */
    private ExecutionConfig getScriptConfig() {
        ExecutionConfig config = new ExecutionConfig();
        config.setGroup(group);
        config.setDelay(delay);
        config.setInterval(interval);
        config.setLevel(level);
        config.setTimerRunTime(timerruntime);
        config.setWorkingDirectory(workpath);
        return config;
    }



    public void setStartTime(long startime) {
        this.startime = startime;
    }

    /**
     * Splits on a literal '|' and skips empty pieces, appending to the existing list; for example
     * "a||b" adds "a" and "b". A null or empty string leaves the list unchanged.
     */
    public void setFeatures(String features) {
        if (!TextUtils.isEmpty(features)) {
            String[] feature = features.split("\\|");
            for (int i = 0; i < feature.length; i++) {
                if (!TextUtils.isEmpty(feature[i])) {
                    this.features.add(feature[i]);
                }
            }
        }
    }

    public void setWorkPath(String workpath) {
        this.workpath = workpath;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setLoopTime(int looptime) {
        this.looptime = looptime;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public void setTimerruntime(long timerruntime) {
        this.timerruntime = timerruntime;
    }
}
