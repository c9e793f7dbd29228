package com.privatra.autotools.core.widget.task;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.autotools.R;

/**
 * Row of the task list (holder_scripttask): name, next run time, on/off switch, settings and
 * delete.
 */
public class ScriptTaskViewHolder extends RecyclerView.ViewHolder {
    public TextView tvtitle;
    public TextView tvnexttime;
    public CompoundButton swopen;
    public TextView tvset;
    public ImageView imdelete;

    public ScriptTaskViewHolder(@NonNull View itemView) {
        super(itemView);
        tvtitle = itemView.findViewById(R.id.tv_title);
        tvnexttime = itemView.findViewById(R.id.tv_nexttime);
        swopen = itemView.findViewById(R.id.sw_open);
        tvset = itemView.findViewById(R.id.tv_set);
        imdelete = itemView.findViewById(R.id.im_delete);
    }
}
