package com.privatra.autotools.core.widget.help;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row that is a single TextView (one help article title).
 */
public class TextViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;

    public TextViewHolder(TextView itemView) {
        super(itemView);
        textView = itemView;
    }
}
