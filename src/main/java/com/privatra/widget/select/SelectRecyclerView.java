/*
 * Shows a vertical list of strings, one text row per entry, and reports row taps to a listener.
 * The outer view holds the list reference and the listener, and the inner adapter reads both
 * directly when binding rows, so setSelectData only swaps the reference and asks the adapter to
 * redraw.
 */
package com.privatra.widget.select;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.autotools.R;

import java.util.List;

/**
 * <p>描述：$选择View</p>
 */
public class SelectRecyclerView extends RecyclerView {

    private List<String> selectdatas;

    public SelectListener selectListener;

    public SelectRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SelectRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Only set up defaults when created from code, not from XML
        if (attrs == null) {
            setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            // Views inflated from XML get no adapter here, so setSelectData then only stores the
            // list without redrawing anything.
            setAdapter(new ContentSelectAdapter());
        }
    }

    public void setSelectData(List<String> selectdatas) {
        // The list is kept by reference, so later changes to it show only after another call to
        // this method.
        this.selectdatas = selectdatas;
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    private class ContentSelectAdapter extends Adapter<ContentViewHolder> {
        @Override
        public ContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ContentViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.holder_text, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ContentViewHolder holder, int position) {
            holder.content.setText(selectdatas.get(position));
            holder.content.setOnClickListener(v -> {
                if (selectListener != null) {
                    // The listener receives the row index boxed to an Integer, not the row's text;
                    // tapping the third row passes 2.
                    selectListener.onSelect(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so no rows appear before data is set.
            return selectdatas != null ? selectdatas.size() : 0;
        }
    }

    private class ContentViewHolder extends RecyclerView.ViewHolder {
        TextView content;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each inflated holder_text row must contain a TextView with id tv_content for binding
            // to work.
            content = itemView.findViewById(R.id.tv_content);
        }
    }

    public interface SelectListener {
        void onSelect(Object content);
    }

    public SelectListener getSelectListener() {
        return selectListener;
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }
}
