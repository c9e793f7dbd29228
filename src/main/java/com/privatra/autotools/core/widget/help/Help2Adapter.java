/*
 * Shows each help section from a list supplied at construction as a title, icon and nested list
 * whose layout follows the section's Ui settings. Each bind creates a Help2ItemAdapter for that
 * section's title and hands it to the holder, which asks it to load articles when the section is
 * expanded. A disk cache read and write pair uses the same cache name and key as HelpAdapter, so
 * both work with one stored list.
 */
package com.privatra.autotools.core.widget.help;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.privatra.autotools.R;
import com.privatra.config.bean.config.HelpItem;
import com.privatra.config.bean.config.Ui;
import com.privatra.utils.GlideUtils;

import java.util.List;

public class Help2Adapter extends RecyclerView.Adapter<HelpViewHolder> {
    /**
     * The list object passed in is used directly, not copied, and a null list shows zero rows.
     */
    List<HelpItem> datas;
    private Context mContext;

    public Help2Adapter(Context context, List<HelpItem> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    @Override
    public HelpViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_help, parent, false);
        return new HelpViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HelpViewHolder holder, int position) {
        HelpItem item = datas.get(position);
        holder.title.setText(item.getTitle());
        // The section's text size arrives as a string, so a null or non-numeric value throws
        // during binding.
        holder.title.setTextSize(Float.parseFloat(item.getTextsize()));
        if (!TextUtils.isEmpty(item.getTextcolor())) {
            // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException
            // for strings it does not know.
            holder.title.setTextColor(Color.parseColor(item.getTextcolor()));
        }
        GlideUtils.setImage(mContext, item.getIcon(),
                holder.icon);

        Ui ui = item.getUi();
        // Type 1 gives a linear list with the configured orientation and reverse flag, and type 2
        // gives a grid with getSize() columns; any other type leaves whatever layout manager the
        // holder's list already had.
        if (ui.getType() == 1) {
            holder.recyclerView.setLayoutManager(
                    new LinearLayoutManager(mContext, ui.getOrientation(),
                            ui.getReverselayout()));

        } else if (ui.getType() == 2) {
            holder.recyclerView.setLayoutManager(
                    new GridLayoutManager(mContext, ui.getSize()));
        }
        // A fresh item adapter per bind starts with no articles; setAdapter also stores it on the
        // holder, which is what lets toggle() load it when the row expands.
        Help2ItemAdapter help2ItemAdapter = new Help2ItemAdapter(item.getTitle());
        holder.setAdapter(help2ItemAdapter);
    }

    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    private void loadCacheData() {
        List<HelpItem> cachedatas = getCacheUiData();
        if (cachedatas != null) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    datas.clear();
                    datas.addAll(cachedatas);
                    notifyDataSetChanged();
                }
            });
        }
    }

    private void saveUiData(List<HelpItem> data) {
        // Stores the whole list as one JSON string under "data" in the "data_helpview" disk cache,
        // replacing the previous list.
        CacheDiskUtils.getInstance("data_helpview").put("data", JSON.toJSONString(data));
    }

    /**
     * Returns null both for a missing entry and for an empty parsed array, so a caller can keep
     * what it shows instead of clearing it.
     */
    private List<HelpItem> getCacheUiData() {
        String data = CacheDiskUtils.getInstance("data_helpview").getString("data");
        if (data != null) {
            List<HelpItem> items = JSON.parseArray(data, HelpItem.class);
            if (items != null && items.size() > 0) {
                return items;
            }
        }
        return null;
    }
}
