/*
 * Abstract RelativeLayout that inflates a search bar and a vertical list. Subclasses decide
 * through abstract hooks whether the search bar shows, whether they build their own UI, which
 * adapter fills the list, and how data is loaded. Every constructor calls inti, so those hooks run
 * inside the superclass constructor, before any subclass field initializer. The built-in adapters
 * read rows from actionList and turn taps into SelectListener.onSelect calls. A TaskAction row is
 * passed through as it is, and an app row is wrapped in a new TaskAction.
 */
package com.privatra.autotools.core.floatytask.actionselect.selectview;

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
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.autotools.R;
import com.privatra.autotools.core.floatytask.actionselect.ActionBindPopup;
import com.privatra.autotools.core.room.entity.TaskAction;
import com.privatra.theme.ThemeColorManager;
import com.privatra.theme.widget.ThemeColorTextView;
import com.privatra.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSelectView<T> extends RelativeLayout {

    public RecyclerView recyclerView;
    private RelativeLayout llsearch;
    public EditText etsearch;
    private TextView tvsearch;

    /**
     * Rows for the built-in adapters. Adapter type 0 casts each element to TaskAction and type 1
     * casts it to AppUtils.AppInfo, so the element type must match getAdapterType. A null list
     * counts as zero rows.
     */
    public List<T> actionList;
    /**
     * Assigned only on the built-in adapter paths. It stays null when isSelf is true or when the
     * adapter type is neither 0 nor 1, and in those cases no adapter is set either.
     */
    public RecyclerView.LayoutManager layoutManager;
    /**
     * Holds a single listener: addSelectListener replaces any earlier one, and taps are dropped
     * while it is null.
     */
    private ActionBindPopup.SelectListener selectListener;
    protected abstract void search(String text);
    public abstract boolean isShowSearch();

    /**
     * 是否自定义界面 true 就是什么都不会处理
     */
    public abstract boolean isSelf();

    /**
     * 0默认的ActionAdapter
     * 1应用Adapter
     */
    public abstract int getAdapterType();
    public abstract void loadData();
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

    public BaseSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inti();
    }

    /**
     * Every constructor calls this, so subclass overrides of isShowSearch, isSelf, getAdapterType
     * and loadData see their own fields still at default values. The order matters: views are
     * looked up before the hooks use them, and loadData comes last so the list and adapter already
     * exist when it fills actionList.
     */
    public void inti(){
        inflate(getContext(), R.layout.view_base_action_select,this);
        llsearch = findViewById(R.id.ll_search);
        etsearch = findViewById(R.id.et_search);
        if (isShowSearch()){
            llsearch.setVisibility(View.VISIBLE);
            tvsearch = findViewById(R.id.tv_search);
            // The text is read at tap time, so search receives whatever is typed then, which may
            // be an empty string.
            tvsearch.setOnClickListener(view -> {
                search(etsearch.getText().toString());
            });
        } else {
            llsearch.setVisibility(View.GONE);
        }

        recyclerView = findViewById(R.id.rv_select);
        if (isSelf()){
            selfUi();
        }else {
            if (getAdapterType() == 0){
                // reverseLayout is true, so position 0 is drawn at the bottom and later items
                // stack above it.
                layoutManager = new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,true);
                recyclerView.setLayoutManager((LinearLayoutManager) layoutManager);
                ActionSelectAdapter adapter = new ActionSelectAdapter();
                recyclerView.setAdapter(adapter);
            }else if (getAdapterType()== 1) {
                layoutManager = new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,true);
                recyclerView.setLayoutManager((LinearLayoutManager) layoutManager);
                AppSelectAdapter adapter = new AppSelectAdapter();
                recyclerView.setAdapter(adapter);
            }
        }

        loadData();
    }
    /**
     * Called instead of the adapter setup when isSelf is true. The base does nothing here, and
     * loadData still runs afterwards.
     */
    public void selfUi(){

    }

    private void select(TaskAction taskAction,boolean check){
        if (selectListener != null){
            selectListener.onSelect(taskAction,check);
        }
    }

    /**
     * Wraps the chosen app in a new TaskAction of type 4 whose params hold only the app name, so
     * an app named "Notes" yields params ["Notes"]. Nothing is built while no listener is set.
     */
    private void selectApp(AppUtils.AppInfo appInfo,boolean check){
        if (selectListener != null){
            TaskAction taskAction = new TaskAction();
            taskAction.setActiontype(4);
            taskAction.setActionname("启动应用");
            List<String> list = new ArrayList<>();
            list.add(appInfo.getName());
            taskAction.setParams(list);
            selectListener.onSelect(taskAction,check);
        }
    }

    public void setTaskAction(TaskAction taskAction){
        mTaskAction = taskAction;
    }
    private TaskAction mTaskAction;
    public void addSelectListener(ActionBindPopup.SelectListener listener){
        selectListener = listener;
    }

    public class ActionViewHolder extends RecyclerView.ViewHolder{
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
     * Shared base for both adapters. Every row inflates the same item layout into an
     * ActionViewHolder and the count follows actionList, so subclasses only bind.
     */
    public abstract class BaseActionSelectAdapter extends RecyclerView.Adapter<BaseSelectView<T>.ActionViewHolder>{

        @NonNull
        @Override
        public BaseSelectView<T>.ActionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ActionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_action_item,parent,false));
        }

        @Override
        public abstract void onBindViewHolder(@NonNull BaseSelectView<T>.ActionViewHolder holder, int position);

        @Override
        public int getItemCount() {
            return actionList != null ? actionList.size() : 0 ;
        }
    }

    public class ActionSelectAdapter extends BaseSelectView<T>.BaseActionSelectAdapter{

        @Override
        public void onBindViewHolder(@NonNull BaseSelectView<T>.ActionViewHolder holder, int position) {
            TaskAction taskAction = (TaskAction) actionList.get(position);
            // Row taps always report check as true, and checkbox taps report only through the
            // checked-change listener, which can report false.
            holder.itemView.setOnClickListener(v->select(taskAction,true));
            // Holders are recycled, so each bind clears the checkbox click listener and replaces
            // the checked-change listener. After that, the listener reports the row's current item
            // instead of the one the holder last showed.
            holder.select.setOnClickListener(null);
            holder.select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    select(taskAction, b);
                }
            });
            holder.icon.setImageResource(taskAction.img);
            holder.icon.setColorFilter(ThemeColorManager.getColorPrimary());
            // The parameter is appended only when there is exactly one. For example, actionname
            // "Open" with params ["x"] shows "Open:x", while null, empty, or two-or-more params
            // show just "Open".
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

    public class AppSelectAdapter extends BaseSelectView<T>.BaseActionSelectAdapter{

        @Override
        public void onBindViewHolder(@NonNull BaseSelectView<T>.ActionViewHolder holder, int position) {
            // The cast fails if actionList holds anything other than AppUtils.AppInfo, so this
            // adapter only works with adapter type 1.
            AppUtils.AppInfo appInfo = (AppUtils.AppInfo) actionList.get(position);
            holder.itemView.setOnClickListener(v->selectApp(appInfo,true));
            holder.select.setOnClickListener(null);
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

}
