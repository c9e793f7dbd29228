/*
 * Minimal RecyclerView holder that only wraps an item view, with no fields or binding.
 */
package com.privatra.taskbinder.actionselect;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ActionSelectItemViewHolder extends RecyclerView.ViewHolder {
    public ActionSelectItemViewHolder(View itemView) {
        super(itemView);
    }
}
