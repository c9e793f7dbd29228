/*
 * Displays a list of TaskAction rows in a RecyclerView, each showing the action's name, the bound
 * action (with its params as JSON when present) and a theme-tinted icon. The list is handed over
 * whole through setTaskActions, which redraws every row. Tapping a row opens ActionBindPopup for
 * that TaskAction, so editing happens outside the adapter. A null list counts as empty, so the
 * adapter can be attached before any data arrives.
 */
package com.privatra.autotools.core.floatytask.bindui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.privatra.autotools.R;
import com.privatra.autotools.core.floatytask.actionselect.ActionBindPopup;
import com.privatra.autotools.core.room.entity.TaskAction;
import com.privatra.theme.ThemeColorManager;

import java.util.List;

public class FloatButtonStateAdapter extends RecyclerView.Adapter<EventStateViewHolder> {

    /**
     * Holds the caller's list by reference; rows always read from whatever list was last passed to
     * setTaskActions.
     */
    private List<TaskAction> taskActions;

    public List<TaskAction> getTaskActions() {
        return taskActions;
    }

    public void setTaskActions(List<TaskAction> taskActions) {
        this.taskActions = taskActions;
        // No diffing is done, so every visible row is rebound after each replacement.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public EventStateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EventStateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_event_state, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EventStateViewHolder holder, int position) {
        TaskAction action = taskActions.get(position);
        holder.name.setText(action.name);
        // A null actionname means nothing is bound yet, so a fixed placeholder is shown in red
        // instead of the theme color.
        if (action.actionname == null) {
            holder.action.setText("暂未配置");
            holder.action.setTextColor(Color.RED);
        } else {
            holder.action.setTextColor(ThemeColorManager.getColorPrimary());
            // Params are appended as JSON text directly after the action name, with no separator,
            // only when the list is non-null and non-empty.
            if (action.getParams() != null && action.getParams().size() > 0) {
                holder.action.setText(action.actionname + JSON.toJSONString(action.params));
            } else {
                holder.action.setText(action.actionname);
            }
        }
        // The listener is set again on every bind so that a recycled holder opens the popup for
        // its current action, not for the one it showed before.
        holder.container.setOnClickListener(v -> {
            ActionBindPopup.showFloatActionSelect(holder.itemView.getContext(), action);
        });
        holder.icon.setImageResource(action.getImg());
        holder.icon.setColorFilter(ThemeColorManager.getColorPrimary());
    }

    @Override
    public int getItemCount() {
        return taskActions != null ? taskActions.size() : 0;
    }
}
