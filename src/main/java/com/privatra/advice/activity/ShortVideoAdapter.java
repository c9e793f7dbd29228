/*
 * Adapter given to the vertical list in ShortVideoView. It keeps nothing from the context, and
 * getItemCount reports zero, so the list requests no holders and binds no rows.
 */
package com.privatra.advice.activity;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ShortVideoAdapter extends RecyclerView.Adapter<ShortVideoHolder> {
    public ShortVideoAdapter(Context context) {
    }

    @NonNull
    @Override
    public ShortVideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ShortVideoHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
