/*
 * Holder for one short-video row. newItem inflates holder_shortvide using the parent for layout
 * parameters but without attaching it, because RecyclerView attaches holder views itself, and then
 * wraps the view.
 */
package com.privatra.advice.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.autotools.R;

public class ShortVideoHolder extends RecyclerView.ViewHolder {
    public static ShortVideoHolder newItem(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_shortvide, parent, false);
        return new ShortVideoHolder(view);
    }

    public ShortVideoHolder(@NonNull View itemView) {
        super(itemView);
    }
}
