/*
 * Binds each TaskAction to a row with its name, its configured action text and a tinted icon.
 * Tapping a row opens the action selection route with the serialized action.
 */
package com.privatra.taskbinder.bindui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.privatra.autotools.R;
import com.privatra.autotools.core.room.entity.TaskAction;
import com.privatra.theme.ThemeColorManager;

import java.util.List;

public class TaskActionStateAdapter
        extends RecyclerView.Adapter<EventStateViewHolder>{

    private List<TaskAction> taskActions;

    public List<TaskAction> getTaskActions() {
        return taskActions;
    }

    /**
     * Stores the given list reference and redraws every row. Null is accepted and yields zero
     * items.
     */
    public void setTaskActions(List<TaskAction> taskActions) {
        this.taskActions = taskActions;
        notifyDataSetChanged();
    }

    @Override
    public EventStateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EventStateViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.holder_event_state, parent, false));
    }

    @Override
    public void onBindViewHolder(EventStateViewHolder holder, int position) {
        final TaskAction taskAction = taskActions.get(position);
        holder.name.setText(taskAction.name);

        // A null actionname means the action is unset, so fixed placeholder text is shown in red.
        // Otherwise the primary theme color is used, and non-empty params are appended as JSON.
        // For example, actionname "tap" with one param shows "tap" followed by the params' JSON
        // text.
        if (taskAction.actionname == null) {
            holder.action.setText("暂未配置");
            holder.action.setTextColor(Color.RED);
        } else {
            holder.action.setTextColor(ThemeColorManager.getColorPrimary());
            if (taskAction.getParams() != null && taskAction.getParams().size()>0) {
                holder.action.setText(taskAction.actionname + JSON.toJSONString(taskAction.params));
            } else {
                holder.action.setText(taskAction.actionname);
            }
        }

        holder.container.setOnClickListener(v->{
            // The whole TaskAction is serialized at click time and passed as the "taskaction"
            // string extra to "/script/taskactionselect".
            String data = JSON.toJSONString(taskAction);
            ARouter.getInstance().build("/script/taskactionselect").withString("taskaction", data).navigation();
        });
        holder.icon.setImageResource(taskAction.getImg());
        holder.icon.setColorFilter(ThemeColorManager.getColorPrimary());
    }

    @Override
    public int getItemCount() {
        return taskActions != null ? taskActions.size() : 0;
    }
}
