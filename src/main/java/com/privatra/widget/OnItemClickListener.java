/*
 * Callback for a RecyclerView item click, given the list, the clicked view and its position.
 */
package com.privatra.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemClickListener {
	void onItemClick(final RecyclerView parent, View view, int position);
}
