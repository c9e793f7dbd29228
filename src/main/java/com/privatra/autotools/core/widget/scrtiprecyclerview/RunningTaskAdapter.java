package com.privatra.autotools.core.widget.scrtiprecyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.privatra.autotools.R;
import com.privatra.autotools.core.auto.DeveloperAutoJs;
import com.privatra.autotools.engine.ScriptEngine;
import com.privatra.autotools.execution.ScriptExecution;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The scripts running now (from the script engine service): name and start time, a button that
 * stops one and one that shows what it runs. Only filled while its card is expanded.
 */
public class RunningTaskAdapter extends RecyclerView.Adapter<RunningTaskViewHolder> {
    private final List<ScriptExecution> mExecutions = new ArrayList<>();
    private boolean mExpandable;

    public void setState(boolean expandable) {
        mExpandable = expandable;
        if (!expandable) {
            mExecutions.clear();
            notifyDataSetChanged();
        }
    }

    public void loadData() {
        mExecutions.clear();
        Collection<ScriptExecution> executions = DeveloperAutoJs.getInstance().getScriptEngineService().getScriptExecutions();
        if (executions != null) {
            mExecutions.addAll(executions);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RunningTaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RunningTaskViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_running_task, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RunningTaskViewHolder holder, int position) {
        final ScriptExecution execution = mExecutions.get(position);
        holder.title.setText(execution.getSource() == null ? String.valueOf(execution.getId()) : execution.getSource().getName());
        ScriptEngine engine = execution.getEngine();
        Object start = engine == null ? null : engine.getTag(ScriptEngine.TAG_STARTTIME);
        holder.starttime.setText(start instanceof Long ? TimeUtils.millis2String((Long) start) : "");
        holder.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeveloperAutoJs.getInstance().getScriptEngineService().stop(execution.getId());
                if (mExpandable) {
                    loadData();
                }
            }
        });
        holder.info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showLong(String.valueOf(execution.getSource()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mExecutions.size();
    }
}
