/*
 * A RecyclerView subclass that adds only a code constructor and no extra behaviour.
 */
package com.privatra.autotools.ui.history;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public class RecentScriptView extends RecyclerView {
    public RecentScriptView(Context context) {
        super(context);
    }
}
