package com.privatra.autotools.engine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.privatra.autotools.core.room.AppDatabase;
import com.privatra.autotools.core.room.entity.HistoryUsage;
import com.privatra.autotools.execution.ExecutionConfig;
import com.privatra.autotools.execution.RunnableScriptExecution;
import com.privatra.autotools.execution.ScriptExecution;
import com.privatra.autotools.execution.ScriptExecutionListener;
import com.privatra.autotools.execution.ScriptExecutionTask;
import com.privatra.autotools.runtime.api.Console;
import com.privatra.autotools.runtime.exception.ScriptInterruptedException;
import com.privatra.autotools.scriptsource.JavaScriptSource;
import com.privatra.autotools.scriptsource.ScriptSource;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Starts script runs, each on its own thread, and keeps the running ones. Every run writes a row
 * into the usage history when it ends (start and end time), logs its start and end to the script
 * log, and posts a ScriptExecutionEvent when it starts and ends.
 */
public class ScriptEngineService {

    private final Context mContext;
    private final ScriptEngineManager mEngineManager;
    private final Map<Integer, ScriptExecution> mExecutions = new ConcurrentHashMap<>();
    private final Map<Integer, HistoryUsage> mHistory = new ConcurrentHashMap<>();
    private final Console mConsole = new Console("engine");

    public ScriptEngineService(Context context, ScriptEngineManager engineManager) {
        mContext = context;
        mEngineManager = engineManager;
    }

    public ScriptEngineManager getEngineManager() {
        return mEngineManager;
    }

    public ScriptExecution execute(ScriptSource source, ScriptExecutionListener listener, ExecutionConfig config) {
        return execute(new ScriptExecutionTask(source, listener, config), null);
    }

    public ScriptExecution execute(ScriptSource source, ScriptExecutionListener listener, ExecutionConfig config, Object scriptId) {
        return execute(new ScriptExecutionTask(source, listener, config), scriptId);
    }

    public ScriptExecution execute(ScriptExecutionTask task) {
        return execute(task, null);
    }

    private ScriptExecution execute(ScriptExecutionTask task, Object scriptId) {
        ScriptExecutionTask tracked = new ScriptExecutionTask(task.getSource(),
                new TrackingListener(task.getListener()), task.getConfig());
        RunnableScriptExecution execution = new RunnableScriptExecution(mEngineManager, tracked, scriptId);
        mExecutions.put(execution.getId(), execution);
        Thread thread = new Thread(execution, "script-" + execution.getId() + "-" + task.getSource().getName());
        thread.start();
        return execution;
    }

    public int getScriptExecutionSize() {
        return mExecutions.size();
    }

    public Collection<ScriptExecution> getScriptExecutions() {
        return new ArrayList<>(mExecutions.values());
    }

    public ScriptExecution getScriptExecution(int id) {
        return mExecutions.get(id);
    }

    /** the running scripts as JSON: id, name, path, start time, level and group of each */
    public JSONArray getScriptExecutionInfo() {
        JSONArray array = new JSONArray();
        for (ScriptExecution execution : mExecutions.values()) {
            JSONObject o = new JSONObject();
            o.put("id", execution.getId());
            o.put("name", execution.getSource().getName());
            o.put("path", execution.getSource().getScriptPath());
            ScriptEngine engine = execution.getEngine();
            if (engine != null) {
                o.put("starttime", engine.getTag(ScriptEngine.TAG_STARTTIME));
                o.put("level", engine.getLevel());
                o.put("group", engine.getGroup());
            }
            array.add(o);
        }
        return array;
    }

    public boolean stop(int executionId) {
        ScriptExecution execution = mExecutions.get(executionId);
        if (execution == null || execution.getEngine() == null) {
            return false;
        }
        execution.getEngine().forceStop();
        return true;
    }

    /** stops the runs whose name is the given one; returns how many */
    public int stopByName(String name) {
        int n = 0;
        for (ScriptExecution execution : mExecutions.values()) {
            if (name != null && name.equals(execution.getSource().getName()) && execution.getEngine() != null) {
                execution.getEngine().forceStop();
                n++;
            }
        }
        return n;
    }

    public int stopAll() {
        return stopAll(0);
    }

    /**
     * Stops the running scripts. With scope 0 (or less) every one; otherwise those whose level
     * is at most scope. Returns how many were stopped.
     */
    public int stopAll(int scope) {
        int n = 0;
        for (ScriptEngine engine : mEngineManager.getEngines()) {
            if (scope <= 0 || engine.getLevel() <= scope) {
                engine.forceStop();
                n++;
            }
        }
        return n;
    }

    public int stopAllAndToast(int scope) {
        int n = stopAll(scope);
        if (n > 0) {
            toast("已停止" + n + "个脚本");
        } else {
            toast("没有运行中的脚本");
        }
        return n;
    }

    private void toast(String text) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show());
    }

    private void addHistory(ScriptExecution execution) {
        ScriptSource source = execution.getSource();
        if (!(source instanceof JavaScriptSource)) {
            return;
        }
        try {
            HistoryUsage usage = ((JavaScriptSource) source).getHistoryUsage();
            if (usage == null) {
                return;
            }
            usage.setRunid(String.valueOf(execution.getId()));
            mHistory.put(execution.getId(), usage);
        } catch (Exception e) {
            mConsole.warn("历史记录写入失败", e);
        }
    }

    private void endHistory(ScriptExecution execution) {
        HistoryUsage usage = mHistory.remove(execution.getId());
        if (usage == null) {
            return;
        }
        try {
            usage.setEndtime(System.currentTimeMillis());
            AppDatabase.getInstance().historyUsageDao().insert(usage);
        } catch (Exception e) {
            mConsole.warn("历史记录更新失败", e);
        }
    }

    private class TrackingListener implements ScriptExecutionListener {

        private final ScriptExecutionListener mDelegate;

        TrackingListener(ScriptExecutionListener delegate) {
            mDelegate = delegate;
        }

        @Override
        public void onStart(ScriptExecution execution) {
            mConsole.info("开始运行 [" + execution.getSource().getName() + "]");
            addHistory(execution);
            EventBus.getDefault().post(new ScriptExecutionEvent(ScriptExecutionEvent.ON_START, execution.getSource().getName()));
            if (mDelegate != null) mDelegate.onStart(execution);
        }

        @Override
        public void onSuccess(ScriptExecution execution, Object result) {
            mExecutions.remove(execution.getId());
            endHistory(execution);
            mConsole.info("运行结束 [" + execution.getSource().getName() + "]");
            EventBus.getDefault().post(new ScriptExecutionEvent(ScriptExecutionEvent.ON_SUCCESS, execution.getSource().getName()));
            if (mDelegate != null) mDelegate.onSuccess(execution, result);
        }

        @Override
        public void onException(ScriptExecution execution, Throwable e) {
            mExecutions.remove(execution.getId());
            endHistory(execution);
            if (ScriptInterruptedException.causedByInterrupted(e)) {
                mConsole.info("已停止 [" + execution.getSource().getName() + "]");
            } else {
                mConsole.error("运行出错 [" + execution.getSource().getName() + "]", e.getMessage());
            }
            EventBus.getDefault().post(new ScriptExecutionEvent(ScriptExecutionEvent.ON_EXCEPTION, e.getMessage()));
            if (mDelegate != null) mDelegate.onException(execution, e);
        }
    }
}
