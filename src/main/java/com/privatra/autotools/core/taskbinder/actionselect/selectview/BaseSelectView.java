/*
 * Base view for picking an action. It inflates one shared layout with an optional search bar and a
 * refresh/load-more list, then picks an adapter from getAdapterType(). A subclass fills actionList
 * in loadData(), and each adapter casts the items to the type it expects: TaskAction,
 * AppUtils.AppInfo, HistoryUsage or File. The list contents must therefore match the adapter type.
 * Every pick, whether a row click or a checkbox change, becomes a TaskAction that goes to the
 * single SelectListener together with a checked flag. The page counter is raised on load-more and
 * reset on refresh before loadData() runs again.
 */
package com.privatra.autotools.core.taskbinder.actionselect.selectview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.privatra.autotools.R;
import com.privatra.autotools.core.room.entity.HistoryUsage;
import com.privatra.autotools.core.room.entity.TaskAction;
import com.privatra.autotools.core.taskbinder.actionselect.ActionBindPopup;
import com.privatra.theme.ThemeColorManager;
import com.privatra.theme.widget.ThemeColorTextView;
import com.privatra.utils.AppUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseSelectView<T> extends RelativeLayout implements OnRefreshLoadMoreListener {

    private TextView tvsearch;
    private RelativeLayout llsearch;
    public EditText etsearch;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public List<T> actionList;
    private ActionBindPopup.SelectListener selectListener;

    private TaskAction mTaskAction;

    public BaseSelectView(Context context) {
        super(context);
        inti();
    }

    public BaseSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inti();
    }

    public BaseSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inti();

    }

    public BaseSelectView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inti();

    }

    /**
     * Runs from every constructor, so the subclass's isShowSearch, isSelf, getAdapterType and
     * loadData are called before any of the subclass's own field initialisers have run.
     */
    public void inti() {
        inflate(getContext(), R.layout.view_base_action_select, this);
        llsearch = findViewById(R.id.ll_search);
        etsearch = findViewById(R.id.et_search);
        if (isShowSearch()) {
            llsearch.setVisibility(View.VISIBLE);
            tvsearch = findViewById(R.id.tv_search);
            // Only wired when the search bar is shown; it passes the current text, possibly empty,
            // to the subclass.
            tvsearch.setOnClickListener(v -> {
                search(etsearch.getText().toString());
            });
        } else {
            llsearch.setVisibility(GONE);
        }
        refreshLayout = findViewById(R.id.refreshlayout);
        recyclerView = findViewById(R.id.rv_select);
        // This view takes both the pull-to-refresh and load-more callbacks, which drive page and
        // loadData() below.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        if (isSelf()) {
            selfUi();
        } else {
            // Types 1 and 3 share the app adapter, 4 uses history rows and 5 uses files. Any other
            // value leaves the list with no layout manager or adapter. Every branch uses reverse
            // layout, so position 0 is drawn at the bottom.
            if (getAdapterType() == 0) {
                layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(new ActionSelectAdapter());
            } else if (getAdapterType() == 1) {
                layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(new AppSelectAdapter());
            }else if(getAdapterType()==3){
                layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(new AppSelectAdapter());
            } else if (getAdapterType() == 4) {
                layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(new HistoryUsageSelectAdapter());
            } else if (getAdapterType() == 5) {
                layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(new FileSelectAdapter());
            }
        }
        // The first load runs with page at 0, because that field is initialised before this
        // constructor body calls inti().
        loadData();
    }

    /**
     * Hook used instead of the adapter setup when isSelf() is true; layoutManager then stays null
     * unless the subclass sets it.
     */
    public void selfUi() {

    }

    /*
        0 默认
        1 app
     */
    abstract public int getAdapterType();

    public abstract boolean isShowSearch();

    abstract protected void search(String key);

    abstract public boolean isSelf();

    /**
     * Does nothing when no listener has been added, so selections made before addSelectListener
     * are dropped.
     */
    private void select(TaskAction taskAction, boolean b) {
        if (selectListener != null) {
            selectListener.onSelect(taskAction, b);
        }
    }

    /**
     * Builds a fresh TaskAction of type 4 with a fixed label, whose only param is the app name. An
     * app named "Notes" gives params ["Notes"].
     */
    private void selectApp(AppUtils.AppInfo taskAction, boolean b) {
        if (selectListener != null) {
            TaskAction taskAction1 = new TaskAction();
            taskAction1.setActiontype(4);
            taskAction1.setActionname("启动应用");
            List<String> ps = new ArrayList<>();
            ps.add(taskAction.getName());
            taskAction1.setParams(ps);
            selectListener.onSelect(taskAction1, b);
        }
    }

    /**
     * Maps a history entry to a type 1 action that carries the entry's name and path as its
     * script. It goes through select(), which does the listener null check.
     */
    private void selecthistoryusage(HistoryUsage historyUsage, boolean b) {
        TaskAction taskAction = new TaskAction();
        taskAction.setActiontype(1);
        taskAction.setActionname(historyUsage.name);
        taskAction.setScript(historyUsage.path);
        select(taskAction, b);
    }


    public class ActionSelectAdapter extends BaseActionSelectAdapter {

        @Override
        public void onBindViewHolder(@NonNull ActionViewHolder holder, int position) {

            TaskAction taskAction = (TaskAction) actionList.get(position);
            holder.itemView.setOnClickListener(v -> {
                select(taskAction, true);
            });
            // Both listeners are cleared before setChecked, so rebinding a recycled holder does
            // not fire the previous row's listener.
            holder.select.setOnClickListener(null);
            holder.select.setOnCheckedChangeListener(null);
            // mTaskAction must be set before rows bind, or this dereference throws. When its name
            // is null, the checkbox keeps whatever state the recycled holder last had.
            if(mTaskAction.getActionname()!=null) {
                if (mTaskAction.getActionname().equals(taskAction.getActionname())) {
                    holder.select.setChecked(true);
                } else {
                    holder.select.setChecked(false);
                }
            }

            holder.select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    select(taskAction, isChecked);

                }
            });

            // getImg() is used as a drawable resource id and tinted with the theme's primary
            // colour.
            holder.icon.setImageResource(taskAction.getImg());
            holder.icon.setColorFilter(ThemeColorManager.getColorPrimary());
            if (taskAction.getParams() != null) {
                // Only an action with exactly one param shows it: an action with params ["x"] is
                // labelled "name:x", while zero or two or more params show the name alone.
                if (taskAction.getParams().size() == 1) {
                    holder.name.setText(taskAction.getActionname() + ":" + taskAction.getParams().get(0));

                } else {
                    holder.name.setText(taskAction.getActionname());
                }
            } else {
                holder.name.setText(taskAction.getActionname());
            }
        }
    }

    public class AppSelectAdapter extends BaseActionSelectAdapter {

        @Override
        public void onBindViewHolder(@NonNull ActionViewHolder holder, int position) {
            AppUtils.AppInfo taskAction = (AppUtils.AppInfo) actionList.get(position);
            holder.itemView.setOnClickListener(v -> {
                selectApp(taskAction, true);
            });
            // The checkbox is only ever set to checked here when params[0] equals this app's name.
            // Otherwise it stays cleared, as it is reset below.
            holder.select.setOnCheckedChangeListener(null);
            holder.select.setChecked(false);
            // Unlike the action adapter, this one tolerates a null mTaskAction; rows then simply
            // stay unchecked.
            if(mTaskAction!=null){
                if(mTaskAction.getParams()!=null) {
                    if (mTaskAction.getParams().size() > 0) {
                        if (mTaskAction.getParams().get(0).equals(taskAction.getName())) {
                            holder.select.setChecked(true);
                        }
                    }
                }
            }
            holder.select.setOnClickListener(null);
            holder.select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    selectApp(taskAction, isChecked);
                }
            });
            holder.icon.setImageDrawable(taskAction.getIcon());
            holder.name.setText(taskAction.getName());
        }
    }

    /**
     * Shares row inflation and the item count among the adapters that use the common item layout;
     * subclasses only bind.
     */
    public abstract class BaseActionSelectAdapter extends RecyclerView.Adapter<ActionViewHolder> {
        @NonNull
        @Override
        public ActionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ActionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_action_item, parent, false));
        }

        @Override
        public abstract void onBindViewHolder(@NonNull ActionViewHolder holder, int position);

        @Override
        public int getItemCount() {
            // Reports 0 until loadData() assigns actionList, so a view shown before data arrives
            // draws an empty list.
            if (actionList != null) {
                return actionList.size();
            } else {
                return 0;
            }

        }
    }

    public class ActionViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private ThemeColorTextView name;
        private AppCompatCheckBox select;

        public ActionViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.im_icon);
            name = itemView.findViewById(R.id.tv_name);
            select = itemView.findViewById(R.id.cb_select);
        }
    }

    /**
     * The currently bound action; the action adapter checks the row with the same name, and the
     * app adapter checks the row whose name equals its first param.
     */
    public void setTaskAction(TaskAction taskAction){
        this.mTaskAction = taskAction;
    }

    /**
     * Replaces any earlier listener, since only one is kept.
     */
    public void addSelectListener(ActionBindPopup.SelectListener s) {
        this.selectListener = s;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is raised before loadData() so the subclass reads the next page; the 1000 passed
        // below delays ending the load-more animation by that many milliseconds.
        page++;
        loadData();
        refreshLayout.finishLoadMore(1000);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets to the first page before reloading; the refresh indicator likewise ends after a
        // 1000 ms delay.
        page = 0;
        loadData();
        refreshLayout.finishRefresh(1000);
    }

    protected int page = 0;

    public abstract void loadData();

    private class FileSelectAdapter extends BaseActionSelectAdapter {

        @Override
        public void onBindViewHolder(@NonNull ActionViewHolder holder, int position) {
            File file = (File) actionList.get(position);
            // The name is cleared first so a recycled holder bound to a directory does not keep an
            // earlier file's name. Directories get no checked listener at all.
            holder.name.setText("");
            holder.select.setOnCheckedChangeListener(null);
            if (!file.isDirectory()) {
                // Shows the name without its extension, for example "login.js" appears as "login".
                holder.name.setText(FileUtils.getFileNameNoExtension(file));
                holder.select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        selectFileScript(file, isChecked);
                    }
                });
            }
        }
    }

    /**
     * TaskAction.fromFile does the conversion, and the checked flag is passed through unchanged.
     */
    private void selectFileScript(File file, boolean isChecked) {

        select(TaskAction.fromFile(file), isChecked);

    }

    /**
     * Uses its own row layout and holder, so it extends RecyclerView.Adapter directly rather than
     * the shared base adapter.
     */
    private class HistoryUsageSelectAdapter extends RecyclerView.Adapter<HistoryUsageHolder> {
        @NonNull
        @Override
        public HistoryUsageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new HistoryUsageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_select_historyusage, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull HistoryUsageHolder holder, int position) {
            HistoryUsage historyUsage = (HistoryUsage) actionList.get(position);
            // The same timestamp is split into a month/day label and an hour/minute/second label.
            holder.tv_day.setText(TimeUtils.millis2String(historyUsage.time, "MM月dd日"));
            holder.tv_time.setText(TimeUtils.millis2String(historyUsage.time, "HH时mm分ss秒"));
            holder.tv_name.setText(historyUsage.name);
            holder.tv_desc.setText(historyUsage.desc);
            holder.cb_select.setOnCheckedChangeListener(null);
            // Reset to unchecked with no listener attached, so recycling never reports a stale
            // selection.
            holder.cb_select.setChecked(false);
            holder.cb_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only checking a row is reported; unchecking sends nothing to the listener.
                    if (isChecked) {
                        selecthistoryusage(historyUsage, isChecked);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            if (actionList != null) {
                return actionList.size();
            } else {
                return 0;
            }
        }
    }

    public class HistoryUsageHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView tv_day;
        public AppCompatTextView tv_time;
        public AppCompatTextView tv_name;
        public ExpandableTextView tv_desc;
        public AppCompatCheckBox cb_select;

        public HistoryUsageHolder(@NonNull View itemView) {
            super(itemView);
            tv_day = itemView.findViewById(R.id.tv_day);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            cb_select = itemView.findViewById(R.id.cb_select);
        }
    }
}
