/*
 * Row holder that looks up a container, a name text, an action-name text and an icon by id once
 * when the row view is created. Binding code can then set them directly, and the holder keeps no
 * state beyond these view references.
 */
package com.privatra.autotools.core.floatytask.bindui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.autotools.R;

public class EventStateViewHolder extends RecyclerView.ViewHolder {
    public ViewGroup container;
    public TextView name, action;
    public ImageView icon;
    public EventStateViewHolder(@NonNull View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.container);
        name = itemView.findViewById(R.id.tv_name);
        action = itemView.findViewById(R.id.tv_action_name);
        icon = itemView.findViewById(R.id.imicon);
    }
}
