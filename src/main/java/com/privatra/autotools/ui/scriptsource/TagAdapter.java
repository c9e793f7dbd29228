/*
 * Connects a RecyclerView of tags to a TagDataProvider, which it creates with its own preference
 * key and a reference to itself. That reference lets the provider call notifyDataSetChanged once
 * its background disk load finishes. Until then getItemCount reports the provider's size of zero.
 * Drag moves reorder the provider's list through onMoveItem, and every item may start a drag and
 * be dropped anywhere.
 */
package com.privatra.autotools.ui.scriptsource;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;
import com.privatra.autotools.R;

public class TagAdapter extends RecyclerView.Adapter<TagViewHolder>
        implements DraggableItemAdapter<TagViewHolder>,
        SwipeableItemAdapter<TagViewHolder> {
    private Context mContext;
    private TagDataProvider tagDataProvider;
    private String prefkey;


    /**
     * Building the provider here starts the asynchronous load at once, so the adapter exists
     * before any data does.
     */
    public TagAdapter(Context context, String prefkey) {
        this.mContext = context;
        this.prefkey = prefkey;
        tagDataProvider = new TagDataProvider(prefkey, this);
    }

    @Override
    public boolean onCheckCanStartDrag(TagViewHolder holder, int position, int x, int y) {
        // Any item can start a drag from any touch point, because x and y are ignored.
        return true;
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(TagViewHolder holder, int position) {

        // No draggable range is given, so dragging is not limited to a sub-range of positions.
        return null;
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        // Only the backing list is reordered here, so view positions and data positions stay
        // aligned while the drag moves the item.
        tagDataProvider.moveItem(fromPosition, toPosition);
    }

    @Override
    public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        // Every drop target is accepted, so an item can land at any position.
        return true;
    }

    @Override
    public void onItemDragStarted(int position) {

    }

    @Override
    public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {

    }

    @Override
    public int onGetSwipeReactionType(TagViewHolder holder, int position, int x, int y) {

        return 0;
    }

    @Override
    public void onSetSwipeBackground(TagViewHolder holder, int position, int type) {

    }

    @Override
    public SwipeResultAction onSwipeItem(TagViewHolder holder, int position, int result) {


        return null;
    }

    @NonNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is not attached to parent here (false), because RecyclerView attaches holder
        // views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_tag, parent, false);
        return new TagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count is read live from the provider, so it grows after the deferred load and
        // shrinks after removeItem.
        return tagDataProvider.getCount();
    }

    @Override
    public void onSwipeItemStarted(TagViewHolder holder, int position) {

    }
}
