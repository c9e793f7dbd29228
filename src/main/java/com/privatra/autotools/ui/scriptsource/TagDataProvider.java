/*
 * Supplies tag data for drag and swipe lists by reading a JSON array of TagItem from a disk cache,
 * wrapping each entry in TagItemData and keeping the entries in an in-memory list. Loading runs on
 * an IO thread and is merged on the main thread, after which the passed adapter is refreshed. The
 * move, swap and remove methods change only this in-memory list, and none of them notify the
 * adapter themselves.
 */
package com.privatra.autotools.ui.scriptsource;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.privatra.autotools.core.widget.advancedadapter.AbstractDragSwipeDataProvider;
import com.privatra.config.bean.config.TagItem;

import java.util.ArrayList;
import java.util.List;

public class TagDataProvider extends AbstractDragSwipeDataProvider {
    /**
     * Read and changed on the main thread only; the background task fills a separate list instead.
     */
    List<TagItemData> tagItemDataList = new ArrayList<>();

    /**
     * The list starts empty and is filled in onSuccess on the main thread after the IO read
     * finishes, and then the adapter is told. onCancel and onFail do nothing.
     */
    public TagDataProvider(String prefkey, RecyclerView.Adapter<?> adapter) {
        // Load the stored tag list from the disk cache on an IO thread
        ThreadUtils.executeByIo(new ThreadUtils.Task<Boolean>() {
            // Gathering results here keeps the IO thread from touching tagItemDataList while the
            // RecyclerView may be reading it.
            private final List<TagItemData> loaded = new ArrayList<>();
            @Nullable
            @Override
            public Boolean doInBackground() throws Throwable {
                // The same prefkey names both the cache instance and the entry within it; a
                // missing entry gives null and leaves the list empty.
                String str = CacheDiskUtils.getInstance(prefkey).getString(prefkey);
                if (str != null) {
                    List<TagItem> tagItems = JSON.parseArray(str, TagItem.class);
                    if (tagItems != null) {
                        for (int i = 0; i < tagItems.size(); i++) {
                            loaded.add(new TagItemData(tagItems.get(i)));
                        }
                    }
                }

                // The result is always true and onSuccess does not read it; the real output is the
                // loaded list.
                return true;
            }

            @Override
            public void onSuccess(@Nullable Boolean result) {
                // Appends rather than replaces, so any items already present stay ahead of the
                // loaded ones.
                tagItemDataList.addAll(loaded);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {

            }
        });
    }


    @Override
    public int getCount() {
        return tagItemDataList.size();
    }

    @Override
    public Data getItem(int index) {
        return tagItemDataList.get(index);
    }

    @Override
    public void removeItem(int position) {
        tagItemDataList.remove(position);
    }

    @Override
    public void moveItem(int fromPosition, int toPosition) {
        // Remove then insert: for [A,B,C,D] and a move from 0 to 2, removing gives [B,C,D] and
        // inserting A at 2 gives [B,C,A,D], so toPosition counts positions after the removal.
        TagItemData item = tagItemDataList.get(fromPosition);

        tagItemDataList.remove(fromPosition);
        tagItemDataList.add(toPosition, item);
    }

    @Override
    public void swapItem(int fromPosition, int toPosition) {
        // Both items are read before either set call, so for [A,B,C] a swap of 0 and 2 gives
        // [C,B,A].
        TagItemData item1 = tagItemDataList.get(fromPosition);
        TagItemData item2 = tagItemDataList.get(toPosition);
        tagItemDataList.set(fromPosition, item2);
        tagItemDataList.set(toPosition, item1);
    }

    @Override
    public int undoLastRemoval() {
        return 0;
    }

    /**
     * Exposes a TagItem through the Data interface: the id and name come from the tag, and every
     * item has view type 0, is not a header and is never pinned.
     */
    private class TagItemData extends Data {
        TagItem tagItem;

        public TagItemData(TagItem tagItem) {
            this.tagItem = tagItem;
        }

        @Override
        public long getId() {
            // The tag's id is taken as an int and then widened to the long return type.
            return tagItem.getId().intValue();
        }

        @Override
        public String getText() {
            return tagItem.getName();
        }

        @Override
        public int getViewType() {
            return 0;
        }

        @Override
        public boolean isSectionHeader() {
            return false;
        }

        @Override
        public boolean isPinned() {
            return false;
        }

        @Override
        public void setPinned(boolean pinned) {

        }
    }
}
