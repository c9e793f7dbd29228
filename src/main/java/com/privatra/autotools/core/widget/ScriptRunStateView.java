/*
 * Shows one script as a switch row and starts or stops it from that switch. Title, description and
 * icon come from the set Script, with fallback text when none is set. The on state is read from
 * the script engine manager by the script's _id. A click stops the running execution, or starts
 * the script with this view as its listener. The listener callbacks then check the switch on
 * success and clear it on an exception, posting each change to the switch.
 */
package com.privatra.autotools.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import com.privatra.autotools.core.auto.DeveloperAutoJs;
import com.privatra.autotools.core.script.Scripts;
import com.privatra.autotools.execution.ScriptExecution;
import com.privatra.autotools.execution.ScriptExecutionListener;
import com.privatra.config.bean.config.Script;

public class ScriptRunStateView extends SettingSwitchListView implements ScriptExecutionListener {

    /**
     * Must be set through setScript before the row is shown or clicked, since isOpen and onClick
     * read its _id directly.
     */
    private Script script;
    private ScriptExecution scriptExecution;

    public ScriptRunStateView(Context context) {
        this(context, null);
    }

    public ScriptRunStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Script getScript() {
        return script;
    }

    public void setScript(Script script) {
        this.script = script;
    }

    @Override
    protected boolean isOpen() {
        return DeveloperAutoJs.getInstance().getScriptEngineManager().isRunning(script._id);
    }

    @Override
    protected String getDesc() {
        return script == null ? "工具未设置" : script.desc;
    }

    @Override
    protected String getTitle() {
        return script != null ? script.name : "脚本运行显示状态";
    }

    @Override
    protected String getIconUrl() {
        return script != null ? script.getIcon() : "@drawable/logo";
    }

    @Override
    protected void showsettings() {

    }

    @Override
    public void onClick(View v) {
        // 开关被点击
        if (isOpen()) {
            // Stops the execution that the engine manager finds for this script's _id, which
            // isOpen has just reported as running.
            DeveloperAutoJs.getInstance().getScriptEngineManager().getByScriptId(script._id).forceStop();
        } else {
            // Starts the script with this view as its ScriptExecutionListener, so the callbacks
            // below drive the switch state.
            Scripts.runScript(script, null, this);

        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    @Override
    public void onStart(ScriptExecution execution) {

    }

    @Override
    public void onSuccess(ScriptExecution execution, Object result) {
        scriptExecution = execution;
        // Hands this view to the execution's engine under the key scriptrunstateview.
        scriptExecution.getEngine().put("scriptrunstateview", this);

        // The switch is changed through post, so the update runs on the view's UI thread whatever
        // thread delivers the callback.
        sw_open.post(new Runnable() {
            @Override
            public void run() {
                sw_open.setChecked(true);
            }
        });
    }

    @Override
    public void onException(ScriptExecution execution, Throwable e) {
        sw_open.post(new Runnable() {
            @Override
            public void run() {
                sw_open.setChecked(false);
            }
        });
    }
}
