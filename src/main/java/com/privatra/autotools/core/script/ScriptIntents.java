/*
 * Turns an incoming Intent into a script run on an IO thread. handleIntent reads a numeric source
 * code from the extras, then dispatches in the background. Codes 0, 1, 2 and 7 pass the path extra
 * to Scripts.INSTANCE as a file path, a bmob id, a URL script id or a JSON-encoded Script. Any
 * other code builds a JavaScriptSource from the data URI or path and an optional inline script,
 * then runs it through the script engine with delay, loop and interval settings. Background
 * failures are printed and shown as a toast.
 */
package com.privatra.autotools.core.script;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.privatra.autotools.R;
import com.privatra.constant.Pref;
import com.privatra.autotools.core.auto.DeveloperAutoJs;
import com.privatra.autotools.execution.ExecutionConfig;
import com.privatra.autotools.scriptsource.JavaScriptFileSource;
import com.privatra.autotools.scriptsource.JavaScriptSource;
import com.privatra.autotools.scriptsource.SequenceScriptSource;
import com.privatra.autotools.scriptsource.StringScriptSource;
import com.privatra.config.bean.config.Script;

import java.io.File;

public class ScriptIntents {

    private static final String TAG = "scriptintents";

    public final static String EXTRA_TASK_PATH = "path";

    public final static String EXTRA_TASK_PRE_EXECUTE_SCRIPT = "script";

    public final static String EXTRA_TASK_LOOP_TIMES = "loop";
    public final static String EXTRA_TASK_LOOP_INTERVAL = "interval";
    public final static String EXTRA_TASK_DELAY = "delay";

    public static final String EXTRA_TASK_NAME = "task_name";
    public static final String EXTRA_TASK_ID = "task_id";
    public static final String EXTRA_TASK_SOURCE = "task_source";

    public static final String EXTRA_INTENT_TASK_ID = "intent_task_id";

    /**
     * Static and overwritten on each call, so concurrent calls share it; handleIntent copies it
     * into a final local before going to the background.
     */
    private static int sources = -1;

    /**
     * A bundle is runnable if it names a script file or carries inline script text.
     */
    public static boolean isTaskerBundleValid(Bundle bundle) {
        return bundle.containsKey(EXTRA_TASK_PATH) || bundle.containsKey(EXTRA_TASK_PRE_EXECUTE_SCRIPT);
    }

    public static boolean handleIntent(Context context, Intent intent){

        // the source may arrive as a double or as an int extra
        sources = (int) intent.getDoubleExtra(EXTRA_TASK_SOURCE, -1);
        // If the extra was stored as an int, getDoubleExtra returns the default, e.g. int 2 reads
        // as -1.0, so the value is read again as an int and gives 2.
        if(sources == -1){
            sources = intent.getIntExtra(EXTRA_TASK_SOURCE, -1);
        }

        final int taskSource = sources;
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {

                // Source 0 runs the file named by the path extra loopTimes times, waiting delay
                // before the first run and interval between runs; the defaults are 1, 0 and 0.
                if(taskSource == 0){
                    String text = intent.getStringExtra(EXTRA_TASK_PATH);
                    int loopTimes = intent.getIntExtra(EXTRA_TASK_LOOP_TIMES, 1);
                    long delay = intent.getLongExtra(EXTRA_TASK_DELAY, 0);
                    long interval = intent.getLongExtra(EXTRA_TASK_LOOP_INTERVAL, 0);
                    Scripts.INSTANCE.runRepeatedly(new ScriptFile(text), loopTimes, delay, interval);
                    return true;
                }
                if(taskSource == 1){//bmob脚本拉起
                    String bmobid = intent.getStringExtra(EXTRA_TASK_PATH);
                    Scripts.INSTANCE.runBmobScript(bmobid);
                    return true;
                }

                if(taskSource == 2){
                    String scid = intent.getStringExtra(EXTRA_TASK_PATH);
                    Scripts.INSTANCE.runUrlScript(scid);
                    return true;
                }

                // The path extra holds a JSON object, which fastjson maps onto Script before it is
                // run.
                if(taskSource == 7){
                    String data = intent.getStringExtra(EXTRA_TASK_PATH);

                    Script script = JSON.parseObject(data, Script.class);
                    Scripts.INSTANCE.runScript(script);

                    return true;
                }

                // Every other source code, including -1 when no source extra exists, falls through
                // to the engine path below.
                String path = getPath(intent);
                String script = intent.getStringExtra(EXTRA_TASK_PRE_EXECUTE_SCRIPT);
                int loopTimes = intent.getIntExtra(EXTRA_TASK_LOOP_TIMES, 1);
                long delay = intent.getLongExtra(EXTRA_TASK_DELAY, 0);
                long interval = intent.getLongExtra(EXTRA_TASK_LOOP_INTERVAL, 0);
                JavaScriptSource source;
                ExecutionConfig config = new ExecutionConfig();
                config.setDelay(delay);
                config.setLoopTimes(loopTimes);
                config.setInterval(interval);
                // The Intent is passed to the running script as the argument "intent".
                config.setArgument("intent", intent);

                // Inline script text alone becomes the source; a path takes priority when both
                // exist and PathChecker accepts it.
                if (path == null && script != null) {
                    source = new StringScriptSource(script);
                } else if (path != null && (new PathChecker(context).checkAndToastError(path))) {
                    JavaScriptFileSource fileSource = new JavaScriptFileSource(path);
                    source = fileSource;
                    if (script != null) {
                        // The combined source keeps the file's name, with the inline script given
                        // first and the file second.
                        source = new SequenceScriptSource(fileSource.getName(), new StringScriptSource(script), fileSource);
                    }
                    // Relative paths inside the script then resolve against the script file's own
                    // directory.
                    config.setWorkingDirectory(new File(path).getParent());
                } else {
                    config.setWorkingDirectory(Pref.getScriptDirPath());
                    source = null;
                }
                if (source == null) {
                    // Nothing runs when there is no inline script and the path is missing or
                    // rejected; PathChecker has already shown its error toast for a rejected path.
                    return false;
                }
                DeveloperAutoJs.getInstance().getScriptEngineService().execute(source, null, config);

                // Returns false even after starting the script; onSuccess ignores the result
                // either way.
                return false;
            }

            @Override
            public void onSuccess(Boolean result) {

            }

            @Override
            public void onFail(Throwable t) {
                t.printStackTrace();
                ToastUtils.showLong(R.string.edit_and_run_handle_intent_error);
            }
        });

        // Returns true as soon as the work is queued, before the background task has checked or
        // run anything.
        return true;
    }


    /**
     * A data URI path takes precedence over the path extra, which serves as the fallback.
     */
    private static String getPath(Intent intent) {
        if (intent.getData() != null && intent.getData().getPath() != null) {
            return intent.getData().getPath();
        }
        return intent.getStringExtra(EXTRA_TASK_PATH);
    }
}
