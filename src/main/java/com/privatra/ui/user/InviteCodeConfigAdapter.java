/*
 * RecyclerView adapter for a JSONArray of invite-config objects that also works as a swipeable
 * adapter. Each row is bound by InviteCodeConfigViewHolder, and an optional button title and
 * listener turn each row's edit button into a select button. A completed swipe removes the item
 * from the local array at once and asks UserManager to delete it on the server by its "_id". A
 * cancelled swipe leaves the row unchanged.
 */
package com.privatra.ui.user;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionDefault;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionRemoveItem;
import com.privatra.callback.SelectListener;
import com.privatra.config.UserManager;
import com.privatra.utils.Callback;

public class InviteCodeConfigAdapter extends RecyclerView.Adapter<InviteCodeConfigViewHolder>
        implements SwipeableItemAdapter<InviteCodeConfigViewHolder> {

    public JSONArray mInviteactions;
    public Context mContext;
    public boolean showSelect = false;
    private String title;
    SelectListener selectListener;

    public InviteCodeConfigAdapter(Context context) {
        super();
        // Stable ids are turned on, so getItemId must return a distinct, unchanging value for each
        // item.
        setHasStableIds(true);
        mContext = context;
        showSelect = false;
    }

    public InviteCodeConfigAdapter(Context context, JSONArray actions) {
        super();
        setHasStableIds(true);
        mContext = context;
        mInviteactions = actions;
        showSelect = false;
    }

    public InviteCodeConfigAdapter(Context context, JSONArray actions, boolean showChecked) {
        super();
        setHasStableIds(true);
        mContext = context;
        mInviteactions = actions;
        showSelect = showChecked;
    }

    @Override
    public long getItemId(int position) {
        // The id comes from "update_date", read as 0 if absent. Two items with the same or a
        // missing date would therefore share an id.
        JSONObject action = (JSONObject) mInviteactions.get(position);
        return action.getLongValue("update_date");
    }

    @Override
    public InviteCodeConfigViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return InviteCodeConfigViewHolder.newInstance(mContext, parent, viewType);
    }

    @Override
    public void onBindViewHolder(InviteCodeConfigViewHolder holder, int position) {
        // bindData runs before setButton because bindData sets the edit click action and setButton
        // must override it when a title is set.
        holder.bindData(mInviteactions.get(position), position, showSelect);

        if (title != null) {
            holder.setButton(title, selectListener);
        }
    }

    public JSONArray getInviteactions() {
        return mInviteactions;
    }

    /**
     * Notifies a full refresh because the whole backing array is replaced.
     */
    public void setInviteactions(JSONArray inviteactions) {
        this.mInviteactions = inviteactions;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null array shows zero rows, so the adapter can exist before data arrives.
        return mInviteactions != null ? mInviteactions.size() : 0;
    }

    /**
     * Takes effect only on rows bound after this call; rows already on screen keep their current
     * button.
     */
    public void setButton(String title, SelectListener selectListener) {
        this.title = title;
        this.selectListener = selectListener;
    }

    @Override
    public void onSwipeItemStarted(InviteCodeConfigViewHolder holder, int position) {
        // Rebinds every row when a swipe begins.
        notifyDataSetChanged();
    }

    @Override
    public SwipeResultAction onSwipeItem(InviteCodeConfigViewHolder holder, int position, int result) {
        // 1: swipe canceled
        if (result == 1) {
            return new SwipeResultActionDefault();
        } else {
            // The position is captured now and used later by onPerformAction to remove the item.
            return new MySwipeResultActionRemoveItem(this, position);
        }
    }

    @Override
    public int onGetSwipeReactionType(InviteCodeConfigViewHolder holder, int position, int x, int y) {
        // swipe allowed to the left and to the right
        return 8194;
    }

    @Override
    public void onSetSwipeBackground(InviteCodeConfigViewHolder holder, int position, int type) {
    }

    static class MySwipeResultActionRemoveItem extends SwipeResultActionRemoveItem {
        private InviteCodeConfigAdapter adapter;
        private int position;

        public MySwipeResultActionRemoveItem(InviteCodeConfigAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        protected void onPerformAction() {
            // The row is removed from the shared array and the list is animated before the server
            // delete is sent. The callback ignores the outcome, so a failed delete does not
            // restore the row.
            JSONObject inviteconfig = (JSONObject) adapter.mInviteactions.remove(position);
            adapter.notifyItemRemoved(position);
            UserManager.getInstance().deleteinviteconfig(inviteconfig.getString("_id"), new Callback() {
                @Override
                public void call(Object o) {

                }
            });

        }
    }
}
