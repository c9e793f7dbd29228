/*
 * Holds the row views of the holder_data_manager layout: the delete icon, the content text, the
 * on/off switch and the root. ScriptGroupAdapter binds one ScriptGroup to each row.
 */
package com.privatra.ui.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privatra.autotools.R;

public class DataMangerViewHolder extends RecyclerView.ViewHolder {
    public ImageView imdelete;
    public TextView content;
    public Switch open;
    public RelativeLayout root;
    public DataMangerViewHolder(View itemView) {
        super(itemView);
        root = itemView.findViewById(R.id.root);
        imdelete = itemView.findViewById(com.privatra.autotools.R.id.im_delete);
        content = itemView.findViewById(com.privatra.autotools.R.id.content);
        open = itemView.findViewById(com.privatra.autotools.R.id.open);
    }
}
