/*
 * Lists pop-menu actions in a ListView-style adapter, showing each action's name in one inflated
 * row. setDataSource swaps the list and posts a refresh to the UI thread, and getView recycles
 * rows through a ViewHolder kept in each row's tag.
 */
package com.privatra.widget.action;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.privatra.autotools.R;

import java.util.ArrayList;
import java.util.List;

public class PopDialogAdapter extends BaseAdapter {
    private List<PopMenuAction> dataSource;

    /**
     * Takes a raw List, so its elements must be PopMenuAction or the cast in getView fails. The
     * refresh is posted through ThreadUtils, so the list can be set from a worker thread.
     */
    public void setDataSource(List dataSource) {
        this.dataSource = dataSource;

        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Starts with an empty list, so getCount returns 0 until data is set.
     */
    public PopDialogAdapter() {
        dataSource = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return dataSource.size();
    }

    @Override
    public Object getItem(int i) {
        return dataSource.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the row id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Only a new row is inflated and its TextView looked up. A recycled view reuses the holder
        // stored in its tag.
        if (view == null) {
            view = LayoutInflater.from(Utils.getApp()).inflate(R.layout.pop_dialog_adapter, viewGroup, false);
            holder = new ViewHolder();
            holder.text = view.findViewById(R.id.pop_dialog_text);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        PopMenuAction data = (PopMenuAction) getItem(i);
        holder.text.setText(data.getActionName());
        return view;
    }

    public static class ViewHolder {
        TextView text;
    }
}
