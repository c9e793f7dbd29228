/*
 * Caches the views of one history row so an adapter can fill them without repeated lookups. The
 * constructor resolves three text views, an expandable description view and the run and delete
 * buttons from the row layout once, and exposes them as public fields.
 */
package com.privatra.autotools.core.widget.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.privatra.autotools.R;

public class HistoryUsageViewHolder extends RecyclerView.ViewHolder {

    public AppCompatTextView tv_day,tv_time,tv_name;
    public ExpandableTextView tv_desc;
    public SuperButton bt_run,bt_delete;

    /**
     * findViewById returns null for an id missing from the inflated layout, so the layout passed
     * in must contain all six ids or the matching field stays null.
     */
    public HistoryUsageViewHolder(@NonNull View itemView) {
        super(itemView);
        tv_day = itemView.findViewById(R.id.tv_day);
        tv_time  = itemView.findViewById(R.id.tv_time);
        tv_name  = itemView.findViewById(R.id.tv_name);
        tv_desc  = itemView.findViewById(R.id.tv_desc);
        bt_run  = itemView.findViewById(R.id.bt_run);
        bt_delete  = itemView.findViewById(R.id.bt_delete);
    }
}
