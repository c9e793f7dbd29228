/*
 * Wraps three kinds of task behind one abstract type so they can be shown and managed alike: a
 * running script execution, a pending timed or intent-triggered task, and a collect task. Each
 * subclass takes its name, description, engine name and source code from the object it wraps.
 * Cancelling a running task force-stops its engine, while cancelling either of the other two
 * removes the wrapped task through the shared TaskManager instance. Equality is checked with
 * taskEquals, which each subclass defines against its own wrapped object.
 */
package com.privatra.autotools.ui.task;

import com.alibaba.fastjson.JSON;
import com.privatra.app.GlobalAppContext;
import com.privatra.autotools.R;
import com.privatra.autotools.core.engine.ScriptEngine;
import com.privatra.autotools.core.execution.ScriptExecution;
import com.privatra.autotools.core.scriptsource.AutoFileSource;
import com.privatra.autotools.core.task.CollectTask;
import com.privatra.autotools.core.task.IntentTask;
import com.privatra.autotools.core.task.TaskManager;
import com.privatra.autotools.core.task.TimedTask;
import com.privatra.autotools.ui.tasksetting.TaskLauncherManageActivity;
import com.privatra.config.bean.config.Script;
import com.privatra.pio.PFiles;

import org.joda.time.format.DateTimeFormat;

public abstract class RecycleTask {
    public abstract String getName();
    public abstract String getDesc();
    public abstract void cancel();
    public abstract String getEngineName();
    public abstract int getSource();
    /**
     * What the argument must be depends on the subclass: a running wrapper expects another
     * RunningRecycleTask, while the others compare the argument with their wrapped task directly.
     */
    public abstract boolean taskEquals(Object task);
    public static class RunningRecycleTask extends RecycleTask{

        /**
         * The execution's source object supplies the name, description, engine name and source
         * code returned below.
         */
        private final ScriptExecution mScriptExecution;

        public RunningRecycleTask(ScriptExecution execution){
            mScriptExecution = execution;
        }
        public ScriptExecution getScriptExecution() {
            return mScriptExecution;
        }

        @Override
        public String getName() {
            return mScriptExecution.getSource().getName();
        }

        @Override
        public String getDesc() {
            return mScriptExecution.getSource().toString();
        }

        @Override
        public void cancel() {
            // The engine can be null, and then cancel does nothing; otherwise the script is
            // force-stopped rather than asked to finish.
            ScriptEngine engine = mScriptExecution.getEngine();
            if(engine != null) engine.forceStop();
        }

        @Override
        public String getEngineName() {
            return mScriptExecution.getSource().getEngineName();
        }

        @Override
        public int getSource() {
            return mScriptExecution.getSource().getSource();
        }
        @Override
        public boolean taskEquals(Object task) {
            // Two wrappers match when their executions share an id, even if they are different
            // objects; any argument that is not a RunningRecycleTask fails the cast.
            return mScriptExecution.getId() == ((RunningRecycleTask) task).getScriptExecution().getId();
        }
    }
    /**
     * Each constructor sets one wrapped task and nulls the other. Most methods check the timed
     * task first, so if the setters leave both set, the timed task wins.
     */
    public static class PendingRecycleTask extends RecycleTask{
        private TimedTask mTimedTask;

        private IntentTask mIntentTask;

        public PendingRecycleTask(TimedTask timedTask){
            mTimedTask = timedTask;
            mIntentTask = null;
        }
        public PendingRecycleTask(IntentTask intentTask){
            mIntentTask = intentTask;
            mTimedTask = null;
        }

        @Override
        public boolean taskEquals(Object task) {
            // The argument is compared with the wrapped TimedTask or IntentTask itself, not with
            // another RecycleTask.
            if (mTimedTask!= null)
                return mTimedTask.equals(task);
            else
                return mIntentTask.equals(task);
        }


        public TimedTask getTimedTask() {
            return mTimedTask;
        }


        // Script source: 0 = file path, 2 = URL, 7 = script given as JSON
        @Override
        public String getName() {
            // An explicit name is used first; only without one is a name built from the script
            // path, chosen by the source code.
            if(mTimedTask != null){
                if(mTimedTask.getName() != null) return mTimedTask.getName();
                int source = mTimedTask.getSource();
                if(source == 0){
                    return PFiles.getSimplifiedPath(mTimedTask.getScriptPath());
                }else if(source == 2){
                    return getFileNameFromFileUrl(mTimedTask.getScriptPath());
                }else if(source == 7){
                    // For source 7 the script path field holds JSON, which is parsed into a Script
                    // whose own path yields the name.
                    Script script = JSON.parseObject(mTimedTask.getScriptPath(), Script.class);
                    return getFileNameFromFileUrl(script.getPath());
                }
            }
            if (mIntentTask != null){
                if (mIntentTask.getName() != null) return mIntentTask.getName();
                int source = mIntentTask.getSource();
                if(source == 0){
                    return PFiles.getSimplifiedPath(mIntentTask.getScriptPath());
                }else if(source == 2){
                    return getFileNameFromFileUrl(mIntentTask.getScriptPath());
                }else if(source == 7){
                    Script script = JSON.parseObject(mIntentTask.getScriptPath(), Script.class);
                    return getFileNameFromFileUrl(script.getPath());
                }
            }
            // Reached for any other source code, or when neither task is set.
            return PFiles.getSimplifiedPath(getScriptPath());
        }

        public static String getFileNameFromFileUrl(String url){
            // Keeps the text between the last '/' and the last '.', so "x/y/run.js" gives "run".
            // Without a '.' after its last '/', everything after the last '/' is kept.
            int start = url.lastIndexOf("/") + 1;
            int end = url.lastIndexOf(".");
            // For "a.b/run", start is 4 and end is 1, so end becomes 7 and the result is "run".
            if (end < start) end = url.length();
            return url.substring(start, end);
        }

        @Override
        public String getDesc() {
            String desc;
            if(mTimedTask != null){
                long time = mTimedTask.getNextTime();
                // The next run time is printed to the minute, in the default time zone, after a
                // localized label.
                desc = GlobalAppContext.getString(R.string.text_next_run_time) + ": " + DateTimeFormat.forPattern("yyyy/MM/dd HH:mm").print(time);
            }else{
                // Known intent actions map to a string resource id for a readable label, and
                // unknown actions are shown as the raw action text.
                Integer integer =TaskLauncherManageActivity.ACTION_DESC_MAP.get(mIntentTask.getAction());
                if(integer != null){
                    desc = GlobalAppContext.getString(integer);
                }else{
                    desc = mIntentTask.getAction();
                }
            }
            return desc;
        }

        @Override
        public void cancel() {
            // Only the timed task is removed when both are set.
            if(mTimedTask != null){
                TaskManager.getInstance().removeTask(mTimedTask);
            }else{
                TaskManager.getInstance().removeTask(mIntentTask);
            }
        }

        public String getScriptPath() {
            if(mTimedTask != null) return mTimedTask.getScriptPath();
            if(mIntentTask != null) return mIntentTask.getScriptPath();
            return null;
        }

        @Override
        public String getEngineName() {
            // Only a ".js" suffix selects the JavaScript engine name; any other path gets the
            // AutoFileSource engine.
            if(getScriptPath().endsWith(".js")){
                return "com.privatra.autotools.core.scriptsource.JavaScriptSource.Engine";
            }
            return AutoFileSource.ENGINE;
        }



        public void setTimedTask(TimedTask timedTask) {
            mTimedTask = timedTask;
        }


        public void setIntentTask(IntentTask intentTask) {
            mIntentTask = intentTask;
        }

        public long getId() {
            if(mTimedTask != null) return mTimedTask.getId();
            if(mIntentTask != null) return mIntentTask.getId();
            // 0 when neither task is set; getSource below falls back the same way.
            return 0;
        }

        @Override
        public int getSource() {
            if(mTimedTask != null) return mTimedTask.getSource();
            if(mIntentTask != null) return mIntentTask.getSource();
            return 0;
        }
    }
    /**
     * Adapts a CollectTask, passing name, description, id and source straight through and removing
     * the task on cancel.
     */
    public static class CollectRecycleTask extends RecycleTask{
        private CollectTask mCollectTask;

        public CollectRecycleTask(CollectTask collectTask){
            mCollectTask = collectTask;
        }
        public CollectTask getCollectTask() {
            return mCollectTask;
        }
        public long getId() {
            return mCollectTask.getId();
        }
        @Override
        public String getName() {
            return mCollectTask.getName();
        }

        @Override
        public String getDesc() {
            return mCollectTask.getDesc();
        }

        @Override
        public void cancel() {
            TaskManager.getInstance().removeTask(mCollectTask);
        }

        public void setCollectTask(CollectTask collectTask) {
            mCollectTask = collectTask;
        }

        @Override
        public boolean taskEquals(Object task) {
            return mCollectTask.equals(task);
        }

        @Override
        public String getEngineName() {
            // Any non-zero source always uses the JavaScript engine whatever the path; for source
            // 0 the path suffix decides.
            if(mCollectTask.getSource() != 0) return "com.privatra.autotools.core.scriptsource.JavaScriptSource.Engine";
            if(mCollectTask.getPath().endsWith(".js")){
                return "com.privatra.autotools.core.scriptsource.JavaScriptSource.Engine";
            }
            return AutoFileSource.ENGINE;
        }

        @Override
        public int getSource() {
            return mCollectTask.getSource();
        }
    }
}
