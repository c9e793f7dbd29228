/*
 * An abstract RelativeLayout that inflates a search bar over a pull-to-refresh list, and lets each
 * subclass choose the item adapter and how data is fetched. Every constructor calls inti(). It
 * hooks the search button to search(), picks an adapter from getAdapterType() unless isSelf()
 * hands the layout to selfUi(), and then calls loadData(). Subclasses fill the shared actionList,
 * and every adapter reads it by casting each entry to the type it expects. Row events become
 * TaskAction objects sent to the listener set by addSelectListener. setTaskAction supplies the
 * action used to pre-check matching rows, and refresh or load-more change page before loading
 * again.
 */
package com.privatra.taskbinder.actionselect.selectview;

import android.content.Context;
import android.os.Build;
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
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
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
import com.privatra.taskbinder.actionselect.ActionBindPopup;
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
    /**
     * Zero-based page index that subclasses read in loadData; onRefresh resets it to 0 and
     * onLoadMore increments it before loading.
     */
    protected int page = 0;

    public BaseSelectView(Context context) {
        super(context);
        inti();
    }

    public BaseSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inti();
    }

    public BaseSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inti();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BaseSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inti();
    }

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    private RelativeLayout llsearch;
    private TextView tvsearch;
    public EditText etsearch;
    public RecyclerView.LayoutManager layoutManager;

    /**
     * Runs from the superclass constructor chain, so subclass overrides called here run before the
     * subclass's own constructor body and field initializers.
     */
    public void inti() {
        inflate(getContext(), R.layout.view_base_action_select, this);

        llsearch = findViewById(R.id.ll_search);
        etsearch = findViewById(R.id.et_search);

        // tvsearch is only looked up in this branch, so it stays null when the search bar is
        // hidden.
        if (isShowSearch()) {
            llsearch.setVisibility(VISIBLE);
            tvsearch = findViewById(R.id.tv_search);
            tvsearch.setOnClickListener(view -> {
                // The raw text is passed on untrimmed, so an empty field reaches search() as an
                // empty string.
                String srvstr= etsearch.getText().toString();
                search(srvstr);
            });
        } else {
            llsearch.setVisibility(GONE);
        }
        refreshLayout = findViewById(R.id.refreshlayout);
        recyclerView = findViewById(R.id.rv_select);
        // This view is both the refresh and the load-more listener, which lets both gestures drive
        // loadData through page.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        if (isSelf()) {
            selfUi();
        } else {
            // Types 1 and 3 both bind AppSelectAdapter; any value other than 0, 1, 3, 4 or 5 sets
            // neither a layout manager nor an adapter.
            if (getAdapterType() == 0) {
                // reverseLayout is true, so the first element of actionList is drawn at the bottom
                // and later elements stack above it.
                layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(new ActionSelectAdapter());
            } else if (getAdapterType() == 1) {
                layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(new AppSelectAdapter());

            }else if (getAdapterType() == 3) {
                layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(new AppSelectAdapter());
            }else if (getAdapterType() == 4) {
                layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(new HistoryUsageSelectAdapter());
            }else if (getAdapterType() == 5) {
                layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(new FileSelectAdapter());
            }
        }
        // Called last so that the RecyclerView and its adapter already exist when a subclass's
        // loader calls getAdapter().notifyDataSetChanged().
        loadData();
    }

    protected abstract void search(String srvstr);

    public void selfUi() {
    }

    public abstract boolean isSelf();

    public abstract boolean isShowSearch();

    /**
     * 0是动作  1和3是应用  4是历史记录  5是脚本文件
     */
    public abstract int getAdapterType();

    /**
     * 加载数据
     */
    public abstract void loadData();

    /**
     * Items for whichever adapter is active: TaskAction for type 0, AppUtils.AppInfo for 1 and 3,
     * HistoryUsage for 4, and File for 5. It is null until the first load, and the item counts
     * treat null as 0.
     */
    public List<T> actionList;

    /**
     * Holds the icon, name and checkbox from holder_action_item; the action, app and file adapters
     * all share it.
     */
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
     * Supplies view-holder creation and the item count from actionList, so each subclass only
     * implements binding.
     */
    public abstract class BaseActionSelectAdapter extends RecyclerView.Adapter<ActionViewHolder> {

        @NonNull
        @Override
        public ActionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ActionViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.holder_action_item, viewGroup, false));
        }


        @Override
        public int getItemCount() {
            return actionList != null ? actionList.size() : 0;
        }
    }


    public class ActionSelectAdapter extends BaseActionSelectAdapter {

        @Override
        public void onBindViewHolder(@NonNull ActionViewHolder holder, int position) {
            TaskAction taskAction = (TaskAction) actionList.get(position);
            holder.itemView.setOnClickListener(view -> select(taskAction, true));
            holder.select.setOnClickListener(view -> select(taskAction, holder.select.isChecked()));
            // The old listener is removed before setChecked, so restoring state on a recycled
            // holder cannot report a selection for the item it showed before.
            holder.select.setOnCheckedChangeListener(null);

            // The checkbox is only set when a current action with a name exists, and a row counts
            // as selected when its actionname equals that action's name.
            if (mTaskAction != null && mTaskAction.actionname != null) {
                if (mTaskAction.actionname.equals(taskAction.actionname)) {
                    holder.select.setChecked(true);
                } else {
                    holder.select.setChecked(false);
                }
            }
            holder.select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    select(taskAction, b);
                }
            });
            holder.icon.setImageResource(taskAction.img);
            holder.icon.setColorFilter(ThemeColorManager.getColorPrimary());
            // Exactly one parameter is appended after a colon: for example, name "X" with params
            // ["5"] shows "X:5", while zero or two or more params show the name alone.
            if (taskAction.params != null) {
                if (taskAction.params.size() == 1) {
                    holder.name.setText(taskAction.actionname + ":" + taskAction.params.get(0));
                } else {
                    holder.name.setText(taskAction.actionname);
                }
            } else {
                holder.name.setText(taskAction.actionname);
            }


        }


    }

    public class AppSelectAdapter extends BaseActionSelectAdapter {

        @Override
        public void onBindViewHolder(@NonNull ActionViewHolder holder, int position) {
            AppUtils.AppInfo appInfo = (AppUtils.AppInfo) actionList.get(position);
            holder.select.setOnCheckedChangeListener(null);
            // A row is checked when the current action's first param equals the app name, which is
            // the form selectApp produces. With no current action it is unchecked, and with an
            // action that has no params the state is left as it was.
            if (mTaskAction != null) {
                if (mTaskAction.params != null && mTaskAction.params.size() > 0) {
                    if (mTaskAction.params.get(0).equals(appInfo.getName())) {
                        holder.select.setChecked(true);
                    } else {
                        holder.select.setChecked(false);
                    }
                }
            } else {
                holder.select.setChecked(false);
            }
            holder.select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    selectApp(appInfo, b);
                }
            });

            holder.icon.setImageDrawable(appInfo.getIcon());
            holder.name.setText(appInfo.getName());


        }


    }

    /**
     * Uses its own holder type, so unlike the other adapters it cannot extend
     * BaseActionSelectAdapter and repeats the null-safe count.
     */
    private class HistoryUsageSelectAdapter extends RecyclerView.Adapter<HistoryUsageHolder> {

        @NonNull
        @Override
        public HistoryUsageHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new HistoryUsageHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.holder_select_historyusage, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull HistoryUsageHolder holder, int i) {
            HistoryUsage historyUsage = (HistoryUsage) actionList.get(i);
            // The same time in milliseconds is formatted twice, once as month and day and once as
            // hour, minute and second.
            holder.tv_day.setText(TimeUtils.millis2String(historyUsage.time, "MM月dd日"));
            holder.tv_time.setText(TimeUtils.millis2String(historyUsage.time, "HH时mm分ss秒"));
            holder.tv_name.setText(historyUsage.name);
            holder.tv_desc.setText(historyUsage.desc);
            holder.cb_select.setOnCheckedChangeListener(null);
            // Every bind starts unchecked, and only a change to checked is reported, so unchecking
            // a history row sends nothing.
            holder.cb_select.setChecked(false);
            holder.cb_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b == true) {
                        selecthistoryusage(historyUsage, b);
                    }

                }
            });


        }

        @Override
        public int getItemCount() {
            return actionList != null ? actionList.size() : 0;
        }
    }

    private class FileSelectAdapter extends BaseActionSelectAdapter {

        @Override
        public void onBindViewHolder(@NonNull ActionViewHolder holder, int position) {
            File file = (File) actionList.get(position);
            // Directories show an empty name and have their checkbox listener removed. Regular
            // files show their name without the extension and report through selectFileScript.
            if (!file.isDirectory()) {
                holder.name.setText(FileUtils.getFileNameNoExtension(file));
                holder.select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        selectFileScript(file, b);
                    }
                });
            } else {
                holder.name.setText("");
                holder.select.setOnCheckedChangeListener(null);
            }
        }

    }


    /**
     * Binds the day, time, name, expandable description and checkbox views from
     * holder_select_historyusage.
     */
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

    /**
     * The current action used by the adapters to pre-check rows; it is read only at bind time, so
     * a change shows after the rows are bound again.
     */
    private TaskAction mTaskAction;

    public void setTaskAction(TaskAction actionParam) {
        mTaskAction = actionParam;
    }

    /**
     * A single listener, replaced by each addSelectListener call; while it is null, every
     * selection path drops its event.
     */
    private ActionBindPopup.SelectListener selectListener;

    /**
     * Wraps the app as a TYPE_APP action with a fixed action name and the app name as its only
     * param, which AppSelectAdapter later compares against params.get(0).
     */
    private void selectApp(AppUtils.AppInfo appInfo, boolean select) {
        if (selectListener != null) {
            TaskAction taskAction = new TaskAction();
            taskAction.setActiontype(TaskAction.TYPE_APP);
            taskAction.setActionname("启动应用");
            List<String> params = new ArrayList<>();
            params.add(appInfo.getName());
            taskAction.setParams(params);
            selectListener.onSelect(taskAction, select);
        }
    }

    /**
     * Every selection path ends here, so the null check on selectListener covers all adapters.
     */
    private void select(TaskAction taskAction, boolean select) {
        if (selectListener != null) {
            selectListener.onSelect(taskAction, select);
        }
    }

    /**
     * Builds a TYPE_SCRIPT action from the history entry's name and script path, and sends it
     * through select().
     */
    private void selecthistoryusage(HistoryUsage historyUsage, boolean select) {
        TaskAction taskAction = new TaskAction();
        taskAction.setActiontype(TaskAction.TYPE_SCRIPT);
        taskAction.setActionname(historyUsage.name);
        taskAction.setScript(historyUsage.path);
        select(taskAction, select);
    }

    /**
     * TaskAction.fromFile does the conversion from the chosen file, and the result is sent through
     * select().
     */
    private void selectFileScript(File file, boolean select) {
        TaskAction taskAction = TaskAction.fromFile(file);
        select(taskAction, select);
    }

    public void addSelectListener(ActionBindPopup.SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * page is incremented before loadData so the loader sees the next index. finishLoadMore(1000)
     * ends the indicator after a 1000 ms delay whether or not the data has arrived.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        loadData();
        refreshLayout.finishLoadMore(1000);
    }

    /**
     * page is reset to 0 before loading, which paged loaders use to replace the list instead of
     * appending to it.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 0;
        loadData();
        refreshLayout.finishRefresh(1000);
    }
}
