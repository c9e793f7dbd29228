package com.privatra.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.autotools.core.ui.widget.XLinearLayoutManager;
import com.privatra.config.bean.config.Ui;

/**
 * 按配置的 Ui 建列表的布局：type 1 线性列表，type 2 网格（size 列）。
 * orientation 为 RecyclerView.HORIZONTAL(0) 或 VERTICAL(1)。
 */
public class LayoutManagerUtils {

    public static RecyclerView.LayoutManager createLayoutManager(Context context, Ui ui, RecyclerView recyclerView) {
        if (ui == null) {
            return new XLinearLayoutManager(context, RecyclerView.VERTICAL, false);
        }
        int orientation = ui.getOrientation() == RecyclerView.HORIZONTAL ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL;
        int size = Math.max(1, ui.getSize());
        switch (ui.getType()) {
            case 2:
                return new GridLayoutManager(context, size, orientation, ui.getReverselayout());
            default:
                return new XLinearLayoutManager(context, orientation, ui.getReverselayout());
        }
    }
}
