package com.privatra.autotools.core.provide;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.privatra.autotools.core.auto.DeveloperAutoJs;
import com.privatra.autotools.execution.ExecutionConfig;
import com.privatra.autotools.execution.ScriptExecution;
import com.privatra.autotools.execution.ScriptExecutionListener;
import com.privatra.autotools.scriptsource.JavaScriptFileSource;
import com.privatra.autotools.scriptsource.JavaScriptUrlScriptSource;
import com.privatra.autotools.scriptsource.ScriptSource;
import com.privatra.autotools.scriptsource.StringScriptSource;
import com.privatra.config.bean.config.Runconfig;
import com.privatra.config.bean.config.Script;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A run queue of scripts (the reward apps, the group-control queue, ...), one per key: its
 * order, which entries are selected, each one's maximum run time, kept in preferences. start()
 * runs the selected entries one after the other, each stopped after its run time.
 */
public class RewardAppDataProvide {

    /** told whenever the queue changes */
    public interface DataListListener {
        void onRefresh(List<Script> scriptList);
    }

    private static final String DEFAULT_KEY = "rewardapp";
    private static final long DEFAULT_RUNTIME = 5 * 60_000L;
    private static final Map<String, RewardAppDataProvide> sInstances = new HashMap<>();

    private final String mKey;
    private final SPUtils mSp;
    private final List<Script> mScripts = new ArrayList<>();
    private final Set<Integer> mSelected = new HashSet<>();
    private final List<DataListListener> mListeners = new CopyOnWriteArrayList<>();
    private String mConfigUrl;
    private volatile boolean mRunning;

    public static RewardAppDataProvide getInstance() {
        return getInstance(DEFAULT_KEY);
    }

    public static synchronized RewardAppDataProvide getInstance(String key) {
        RewardAppDataProvide provide = sInstances.get(key);
        if (provide == null) {
            provide = new RewardAppDataProvide(key);
            sInstances.put(key, provide);
        }
        return provide;
    }

    private RewardAppDataProvide(String key) {
        mKey = key;
        mSp = SPUtils.getInstance("rewardapp_" + Integer.toHexString(key.hashCode()));
        String saved = mSp.getString("scripts", null);
        if (saved != null) {
            List<Script> list = JSON.parseArray(saved, Script.class);
            if (list != null) {
                mScripts.addAll(list);
            }
            String selected = mSp.getString("selected", null);
            if (selected != null) {
                List<Integer> indices = JSON.parseArray(selected, Integer.class);
                if (indices != null) mSelected.addAll(indices);
            }
        }
        if (key.startsWith("http")) {
            setAppRewardConfigUrl(key);
        }
    }

    public void addDataListener(DataListListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    private void notifyChanged() {
        List<Script> copy = getScripts();
        ThreadUtils.runOnUiThread(() -> {
            for (DataListListener l : mListeners) {
                l.onRefresh(copy);
            }
        });
    }

    /** loads the queue from a JSON list of scripts at url (when the queue is still empty) */
    public void setAppRewardConfigUrl(String url) {
        mConfigUrl = url;
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            return;
        }
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<Script>>() {
            @Override
            public List<Script> doInBackground() throws Throwable {
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(mConfigUrl).build()).execute()) {
                    return JSON.parseArray(response.body().string(), Script.class);
                }
            }

            @Override
            public void onSuccess(List<Script> result) {
                if (result != null) {
                    synchronized (RewardAppDataProvide.this) {
                        if (mScripts.isEmpty()) {
                            mScripts.addAll(result);
                        }
                    }
                    notifyChanged();
                }
            }

            @Override
            public void onFail(Throwable t) {
            }
        });
    }

    public synchronized int getSize() {
        return mScripts.size();
    }

    public synchronized Script getAppItem(int index) {
        mScripts.get(index).setOpen(mSelected.contains(index)); // the list ticks each row from isOpen()
        return mScripts.get(index);
    }

    public synchronized List<Script> getScripts() {
        return new ArrayList<>(mScripts);
    }

    public synchronized List<Script> getSelectScripts() {
        List<Script> list = new ArrayList<>();
        for (int i = 0; i < mScripts.size(); i++) {
            if (mSelected.contains(i)) list.add(mScripts.get(i));
        }
        return list;
    }

    public synchronized boolean isSelected(int index) {
        return mSelected.contains(index);
    }

    public synchronized long getGroupId(int index) {
        Script s = mScripts.get(index);
        return ((long) (System.identityHashCode(s) & 0x3FFFFFF) << 1); // advrecyclerview takes 28-bit group ids
    }

    public synchronized long getChildId(int groupIndex, int childIndex) {
        return getGroupId(groupIndex) | 1;
    }

    public void addScript(Script script) {
        synchronized (this) {
            mScripts.add(script);
        }
        saveRunConfig();
        notifyChanged();
    }

    public void move(int from, int to) {
        synchronized (this) {
            if (from == to) return;
            boolean wasSelected = mSelected.remove(from);
            List<Integer> shifted = new ArrayList<>();
            for (int i : mSelected) {
                int j = i;
                if (from < to && i > from && i <= to) j = i - 1;
                if (from > to && i >= to && i < from) j = i + 1;
                shifted.add(j);
            }
            mSelected.clear();
            mSelected.addAll(shifted);
            if (wasSelected) mSelected.add(to);
            mScripts.add(to, mScripts.remove(from));
        }
        saveRunConfig();
        notifyChanged();
    }

    public void deletescript(int index) {
        synchronized (this) {
            mScripts.remove(index);
            List<Integer> shifted = new ArrayList<>();
            for (int i : mSelected) {
                if (i < index) shifted.add(i);
                else if (i > index) shifted.add(i - 1);
            }
            mSelected.clear();
            mSelected.addAll(shifted);
        }
        saveRunConfig();
        notifyChanged();
    }

    /** a copy of the entry right after it */
    public void copy(int index) {
        insertCopy(index, index + 1);
    }

    /** a copy of the entry right before it */
    public void copyup(int index) {
        insertCopy(index, index);
    }

    private void insertCopy(int index, int at) {
        synchronized (this) {
            Script copy = JSON.parseObject(JSON.toJSONString(mScripts.get(index)), Script.class);
            List<Integer> shifted = new ArrayList<>();
            for (int i : mSelected) shifted.add(i >= at ? i + 1 : i);
            mSelected.clear();
            mSelected.addAll(shifted);
            mScripts.add(at, copy);
        }
        saveRunConfig();
        notifyChanged();
    }

    /** selects or unselects the entry; the listener (if any) is told the new state */
    public void select(boolean selected, int index, Object listener) {
        synchronized (this) {
            if (selected) mSelected.add(index);
            else mSelected.remove(index);
        }
        saveRunConfig();
        notifyChanged();
    }

    public void allSelect() {
        synchronized (this) {
            for (int i = 0; i < mScripts.size(); i++) mSelected.add(i);
        }
        saveRunConfig();
        notifyChanged();
    }

    public void allNotSelect() {
        synchronized (this) {
            mSelected.clear();
        }
        saveRunConfig();
        notifyChanged();
    }

    public void reverseSelect() {
        synchronized (this) {
            Set<Integer> reversed = new HashSet<>();
            for (int i = 0; i < mScripts.size(); i++) {
                if (!mSelected.contains(i)) reversed.add(i);
            }
            mSelected.clear();
            mSelected.addAll(reversed);
        }
        saveRunConfig();
        notifyChanged();
    }

    /** shuffles the queue (true) or leaves it as it is */
    public void randomList(boolean random) {
        if (!random) return;
        synchronized (this) {
            List<Script> selected = getSelectScripts();
            Collections.shuffle(mScripts);
            mSelected.clear();
            for (int i = 0; i < mScripts.size(); i++) {
                if (selected.contains(mScripts.get(i))) mSelected.add(i);
            }
        }
        saveRunConfig();
        notifyChanged();
    }

    /** the maximum run time of the entry, in seconds */
    public void setAppMaxRuntime(String name, int index, int seconds) {
        synchronized (this) {
            Script script = mScripts.get(index);
            if (script.runconfig == null) script.runconfig = new Runconfig();
            script.runconfig.runtime = seconds * 1000L;
            script.runconfig.maxtime = seconds; // what ScriptSettingPopup shows
        }
        saveRunConfig();
        notifyChanged();
    }

    /** forgets every entry's own run time */
    public void resetAppRunConfig() {
        synchronized (this) {
            for (Script script : mScripts) {
                if (script.runconfig != null) script.runconfig.runtime = script.runconfig.maxtime = 0;
            }
        }
        saveRunConfig();
        notifyChanged();
    }

    public synchronized void saveRunConfig() {
        mSp.put("scripts", JSON.toJSONString(mScripts));
        mSp.put("selected", JSON.toJSONString(new ArrayList<>(mSelected)));
    }

    private static long runtimeOf(Script script) {
        return script.runconfig != null && script.runconfig.runtime > 0 ? script.runconfig.runtime : DEFAULT_RUNTIME;
    }

    /** sum of the selected entries' run time, in ms */
    public synchronized long getSelectedSumRuntime() {
        long sum = 0;
        for (Script script : getSelectScripts()) sum += runtimeOf(script);
        return sum;
    }

    /** what the selected entries earn for their run time (reward.perminutemoney per minute) */
    public synchronized double getSelectedSumIncome() {
        double sum = 0;
        for (Script script : getSelectScripts()) {
            if (script.getReward() != null) {
                sum += script.getReward().perminutemoney * runtimeOf(script) / 60000.0;
            }
        }
        return sum;
    }

    /** runs the selected entries one after the other on a worker thread */
    public void start() {
        if (mRunning) return;
        final List<Script> queue = getSelectScripts();
        if (queue.isEmpty()) return;
        mRunning = true;
        new Thread(() -> {
            try {
                for (Script script : queue) {
                    ScriptSource source = sourceOf(script);
                    if (source == null) continue;
                    final Object done = new Object();
                    final boolean[] finished = {false};
                    ExecutionConfig config = new ExecutionConfig().setTimerRunTime(runtimeOf(script));
                    ScriptExecution execution = DeveloperAutoJs.getInstance().getScriptEngineService()
                            .execute(source, new ScriptExecutionListener() {
                                @Override
                                public void onStart(ScriptExecution e) {
                                }

                                @Override
                                public void onSuccess(ScriptExecution e, Object result) {
                                    finish();
                                }

                                @Override
                                public void onException(ScriptExecution e, Throwable t) {
                                    finish();
                                }

                                private void finish() {
                                    synchronized (done) {
                                        finished[0] = true;
                                        done.notifyAll();
                                    }
                                }
                            }, config);
                    synchronized (done) {
                        while (!finished[0]) done.wait();
                    }
                }
            } catch (InterruptedException ignored) {
            } finally {
                mRunning = false;
            }
        }, "rewardapp-queue-" + mKey).start();
    }

    private static ScriptSource sourceOf(Script script) {
        String path = script.path;
        if (TextUtils.isEmpty(path)) return null;
        String name = script.name == null ? "script" : script.name;
        if (path.startsWith("http://") || path.startsWith("https://")) return new JavaScriptUrlScriptSource(name, path);
        if (new File(path).isFile()) return new JavaScriptFileSource(name, new File(path));
        return new StringScriptSource(name, path);
    }
}
