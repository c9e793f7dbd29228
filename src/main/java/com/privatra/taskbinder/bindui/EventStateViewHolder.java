/*
 * Keeps references to an inflated row's container, event-name text, action-name text and icon, so
 * a RecyclerView adapter can bind each event's state without calling findViewById again.
 */
package com.privatra.taskbinder.bindui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privatra.autotools.R;

public class EventStateViewHolder extends RecyclerView.ViewHolder {
    public ViewGroup container;
    public TextView name;// 事件名
    public TextView action;// 动作
    public ImageView icon;

    public EventStateViewHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.container);
        name = itemView.findViewById(com.privatra.autotools.R.id.tv_name);
        action = itemView.findViewById(com.privatra.autotools.R.id.tv_action_name);
        icon = itemView.findViewById(com.privatra.autotools.R.id.imicon);
    }
}
