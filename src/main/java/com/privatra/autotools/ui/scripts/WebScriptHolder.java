/*
 * A plain RecyclerView holder that only wraps the given item view and keeps no references of its
 * own.
 */
package com.privatra.autotools.ui.scripts;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class WebScriptHolder extends RecyclerView.ViewHolder {

    public WebScriptHolder(@NonNull View itemView) {
        super(itemView);
    }
}
