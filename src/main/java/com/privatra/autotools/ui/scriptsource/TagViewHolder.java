/*
 * Holds one inflated tag row for drag and swipe handling, and supplies no view as the container
 * that moves during a swipe.
 */
package com.privatra.autotools.ui.scriptsource;

import android.view.View;

import androidx.annotation.NonNull;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableSwipeableItemViewHolder;

public class TagViewHolder extends AbstractDraggableSwipeableItemViewHolder {

    public TagViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public View getSwipeableContainerView() {
        return null;
    }
}
