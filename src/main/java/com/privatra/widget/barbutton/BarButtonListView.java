/*
 * Shows the enabled bar buttons from the app config as a white RecyclerView list and runs each
 * button's action on tap. setData keeps only the config items whose isOpen() is true, builds the
 * layout manager from the config's Ui and installs an Adapter over the filtered list. While the
 * config is still null, setData asks AppConfigManager again every 5 seconds. The Adapter sizes
 * each cell by dividing this view's current width or height by barsize. Its click listener hands
 * the item to runEvent, which checks the member level, runs the item's script and toasts its name.
 */
package com.privatra.widget.barbutton;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.privatra.autotools.R;
import com.privatra.config.AppConfigManager;
import com.privatra.config.UserManager;
import com.privatra.config.bean.config.Barbuttons;
import com.privatra.config.bean.config.DataItem;
import com.privatra.config.bean.config.Ui;
import com.privatra.event.AppActionRunner;
import com.privatra.utils.LayoutManagerUtils;
import com.privatra.widget.ImageTextView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;
import java.util.List;

public class BarButtonListView extends RecyclerView {

    /**
     * Last config passed to setData; it may be null while the list waits for the config to load.
     */
    private Barbuttons barbuttons;
    /**
     * Filtered open items, shared by reference with the Adapter built from them.
     */
    private List<DataItem> bars = new ArrayList<>();
    private Adapter mAdapter;

    private LayoutManager layoutManager;

    public BarButtonListView(Context context) {
        this(context,null);


    }

    public BarButtonListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Reads the config at construction; if it is not available yet, setData schedules its own
        // retries.
        setData(AppConfigManager.INSTANCE.getBarButtons());
    }

    public void setData(Barbuttons barbuttons) {
        setBackgroundColor(Color.WHITE);
        this.barbuttons = barbuttons;
        if (barbuttons != null) {
            // Cleared before refilling so that repeated calls do not pile up items.
            bars.clear();
            for (int i= 0;i<this.barbuttons.getData().size();i++){
                if (this.barbuttons.getData().get(i).isOpen()){
                    bars.add(this.barbuttons.getData().get(i));
                }
            }
            // With no open items, no new layout manager or adapter is installed.
            if (bars.size() > 0) {
                layoutManager = LayoutManagerUtils.createLayoutManager(getContext(), this.barbuttons.getUi(), this);
                setLayoutManager(layoutManager);
                mAdapter = new Adapter(bars, this.barbuttons.getUi());
                this.setAdapter(mAdapter);
            }
        } else {
            // config not loaded yet, retry later
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    setData(AppConfigManager.INSTANCE.getBarButtons());
                }
            }, 5000);
        }
    }

    public class Adapter extends  RecyclerView.Adapter<IconColorRoundBackgroundViewHolder> {

        private List<DataItem> mbarbuttons;
        private Ui mui;

        /**
         * Number of cells that share the list's length; it stays 3 when the Ui is null or not type
         * 1.
         */
        private int barsize = 3;

        public Adapter(List<DataItem> barbuttons,Ui ui){
            mbarbuttons =barbuttons;
            this.mui = ui;
            if (mui!=null&&mui.getType()==1) {
                // Capped at the item count so that few items still fill the space: Ui size 4 with
                // 6 items gives 4, and with 2 items gives 2.
                barsize = mui.getSize()<mbarbuttons.size()?mui.getSize():mbarbuttons.size();
            }

        }

        @Override
        public IconColorRoundBackgroundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_icon_color_button, parent, false);

            // Cells are sized from this view's measured size, so the list must already be laid
            // out; a height of 900 with barsize 3 gives each cell 300. For Ui type 1, orientation
            // 1 divides the height and any other orientation divides the width, while other Ui
            // types keep the layout's own size. With no Ui, the height is divided by the default
            // 3.
            if (mui != null) {
                if (mui.getType() == 1) {
                    if (mui.getOrientation() == 1) {
                        itemView.getLayoutParams().height = BarButtonListView.this.getHeight() / barsize;
                    } else {
                        itemView.getLayoutParams().width = BarButtonListView.this.getWidth() / barsize;
                    }
                }
            }else{
                itemView.getLayoutParams().height = BarButtonListView.this.getHeight() / barsize;
            }

            return new IconColorRoundBackgroundViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(IconColorRoundBackgroundViewHolder holder, int position) {
            holder.imgtext.setData(mbarbuttons.get(position));
            holder.imgtext.setOnClickListener(v -> {
                // The click reads the item at the position captured when the holder was bound.
                runEvent(mbarbuttons.get(position));
            });
        }

        @Override
        public int getItemCount() {
            return mbarbuttons.size();
        }
    }

    public class IconColorRoundBackgroundViewHolder extends RecyclerView.ViewHolder {
        private ImageTextView imgtext;
        public IconColorRoundBackgroundViewHolder( View itemView) {
            super(itemView);
            imgtext = itemView.findViewById(R.id.imtext);
        }
    }

    private void runEvent(DataItem dataItem){
        try {
            // Only items with a positive level go through the check; when issuperUserlevel returns
            // true, a reminder dialog naming that level is shown and nothing else runs.
            if(dataItem.getLevel()>0) {
                if (UserManager.getInstance().issuperUserlevel(dataItem.getLevel())) {
                    new XPopup.Builder(getContext()).asConfirm("提醒", "当前功能仅限等级lv." + dataItem.getLevel() + "以上会员使用", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {

                        }
                    }).show();
                    return;
                }
            }
            // A null or empty script skips the action, but the item's name is still toasted.
            if (!TextUtils.isEmpty(dataItem.getScript())){
                AppActionRunner.runAppEvent(getContext(),dataItem.getScript());
            }
            ToastUtils.showShort(dataItem.getName());
        }catch (Exception e){
            Log.e("BarButtonListView", "runEvent failed", e);
            ToastUtils.showShort("操作失败");
        }
    }
}
