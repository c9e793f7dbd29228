/*
 * RecyclerView holder that only wraps the given item view, adding no fields.
 */
package com.privatra.autotools.core.floatytask.actionselect;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ActionSelectItemViewHolder extends RecyclerView.ViewHolder {

    public ActionSelectItemViewHolder(View view) {
        super(view);
    }


}
