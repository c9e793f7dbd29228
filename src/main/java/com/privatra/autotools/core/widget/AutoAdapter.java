/*
 * Keeps an in-memory list of items and shows it in a RecyclerView. View holders are created
 * through a ViewHolderSupplier, and each holder's bind receives the item and its position. Every
 * mutator changes the list and then sends the matching change notification. The list and the view
 * therefore stay in step as long as callers change data only through these methods.
 */
package com.privatra.autotools.core.widget;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AutoAdapter<DT> extends RecyclerView.Adapter<BindableViewHolder<DT>> {
    /**
     * Decides which holder to build for each view type. The first constructor wraps a single
     * creator for one given view type.
     */
    private ViewHolderSupplier<? extends BindableViewHolder<DT>> mViewHolderSupplier;
    private final List<DT> mData = new ArrayList<>();


    public AutoAdapter(ViewHolderSupplier.ViewHolderCreator<? extends BindableViewHolder<DT>> viewholderCreator, int viewType) {
        mViewHolderSupplier = ViewHolderSupplier.of(viewholderCreator, viewType);
    }

    public AutoAdapter(ViewHolderSupplier<? extends BindableViewHolder<DT>> viewholderSuplier) {
        this.mViewHolderSupplier = viewholderSuplier;
    }

    @NonNull
    @Override
    public BindableViewHolder<DT> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return mViewHolderSupplier.createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BindableViewHolder<DT> holder, int position) {
        DT dt = mData.get(position);
        holder.bind(dt, position);
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Removes the first element that is equal to data. An item that is not in the list is ignored,
     * and no notification is sent.
     */
    public void remove(DT data) {
        int position = mData.indexOf(data);
        if (position < 0) {
            return;
        }
        mData.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * A position out of range throws from List.remove before any notification is sent.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
    }

    public void addAll(Collection<? extends DT> list) {
        mData.addAll(list);
        // The inserted range starts at the old size. For example, with 3 items and 2 added,
        // positions 3 and 4 are announced.
        notifyItemRangeInserted(mData.size() - list.size(), list.size());
    }
    public DT get(int position) {
        return mData.get(position);
    }

    /**
     * Replaces every item and redraws the whole list instead of announcing changes item by item.
     */
    public void setData(Collection<? extends DT> merges) {
        mData.clear();
        mData.addAll(merges);
        notifyDataSetChanged();
    }
    public void add(DT d) {
        mData.add(d);
        // The new item is last, so its position is the new size minus one.
        notifyItemInserted(mData.size() - 1);
    }

    /**
     * Returns the live backing list. Changes made through it send no notification.
     */
    public List<DT> getData() {
        return mData;
    }

    public void removeAll() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Same replacement as setData, but it accepts only a List of DT.
     */
    public void notifyDataSetChanged(List<DT> newData) {
        mData.clear();
        mData.addAll(newData);
        notifyDataSetChanged();
    }

}
