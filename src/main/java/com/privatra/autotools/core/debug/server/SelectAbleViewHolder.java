package com.privatra.autotools.core.debug.server;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privatra.autotools.R;

/**
 * Holds a row's message text and switch, looked up by id once when the holder is created.
 */
public class SelectAbleViewHolder extends RecyclerView.ViewHolder {
    TextView msgView;
    Switch aSwitch;

    public SelectAbleViewHolder(View itemView) {
        super(itemView);
        msgView = itemView.findViewById(R.id.tabmsg);
        aSwitch = itemView.findViewById(R.id.open);
    }
}
