/*
 * Shows a card whose switch reveals a list of click-float task actions. The first time the switch
 * is turned on, it builds the layout manager and adapter. Every later turn-on shows the list and
 * reloads the actions from Room on the io scheduler, then refills clickdatas on the main thread.
 * clickdatas is the one list the adapter reads from. If the table is empty, a single in-memory
 * simpleclickfloat entry is shown. Each row can copy its action (insert a clone, then append it)
 * or delete it (delete the row, then remove it from the list). Turning a row's switch on posts
 * ScriptEvent 400.
 */
package com.privatra.autotools.core.taskbinder.bindui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.privatra.autotools.R;
import com.privatra.autotools.core.room.AppDatabase;
import com.privatra.autotools.core.room.entity.TaskAction;
import com.privatra.config.AppConfigManager;
import com.privatra.event.ScriptEvent;
import com.privatra.theme.widget.ThemeColorSwitch;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ClickFloatSwitchSettingView extends CardView implements CompoundButton.OnCheckedChangeListener {
    /**
     * Backing list for the adapter; it is cleared and refilled in place, so the adapter always
     * reads the same reference.
     */
    List<TaskAction> clickdatas = new ArrayList<>();
    ClickFloatSwitchSettingView.ClickFloatViewAdapter mAdapter;
    RecyclerView recyclerView;
    ThemeColorSwitch aSwitch;
    /**
     * Guards the one-time RecyclerView setup, so repeated toggles reuse one adapter instead of
     * creating new ones.
     */
    private boolean init = false;

    public ClickFloatSwitchSettingView(@NonNull Context context) {
        super(context);
        init(null);
    }

    public ClickFloatSwitchSettingView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(R.styleable.ClickFloatSwitchSetting);
            typedArray.recycle();
        }
        LayoutInflater.from(getContext()).inflate(R.layout.view_clickfloatswitchsetting, this);
        aSwitch = findViewById(R.id.sw_button);
        recyclerView = findViewById(R.id.rv_data);
        // loaddata needs mAdapter, which exists only after the switch has been turned on once.
        aSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if(!init){
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
                mAdapter = new ClickFloatViewAdapter();
                recyclerView.setAdapter(mAdapter);
                init = true;
            }
            // The list is reloaded on every turn-on, not only the first, so actions changed
            // elsewhere appear after toggling off and on again.
            recyclerView.setVisibility(View.VISIBLE);
            loaddata();
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * 加载全部点击悬浮动作，没有时新建一个
     */
    final void loaddata() {
        // The DAO returns an Observable; subscribing on io and observing on main keeps the query
        // off the UI thread, and notifyDataSetChanged runs on it.
        AppDatabase.getInstance().taskactionDao().obfindallclickfloats()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<TaskAction>>() {
                    @Override
                    public void accept(List<TaskAction> taskActions) throws Exception {
                        if(taskActions.size()>0){
                            LogUtils.d("clickfloat","accept: "+taskActions.size());
                            clickdatas.clear();
                            clickdatas.addAll(taskActions);
                            mAdapter.notifyDataSetChanged();
                        }else{
                            LogUtils.d("clickfloat","accept:新建一个 ");
                            clickdatas.clear();
                            clickdatas.add(TaskAction.simpleclickfloat());
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * True only when tag and actionname are set, actiontype is 3, and getParams has at least 4
     * entries; for example, 4 params pass and 3 fail.
     */
    private boolean isClickTaskComple(TaskAction taskAction) {
        return taskAction.tag != null && taskAction.actionname != null && taskAction.getParams().size() > 3 && taskAction.actiontype == 3;
    }

    /**
     * viewholder
     */
    private class ClickFloatViewHolder extends RecyclerView.ViewHolder {
        /**
         * Caches the row's views once per holder, so binding does not repeat findViewById lookups.
         */
        public AppCompatTextView tagname;
        public AppCompatTextView type;
        public AppCompatTextView point;
        public AppCompatTextView interval;
        public ThemeColorSwitch open;
        public TextView copy;
        public TextView delect;

        public ClickFloatViewHolder(@NonNull View itemView) {
            super(itemView);
            tagname = itemView.findViewById(R.id.tv_tag);
            type = itemView.findViewById(R.id.tv_number);
            point = itemView.findViewById(R.id.tv_point);
            interval = itemView.findViewById(R.id.tv_interval);
            copy = itemView.findViewById(R.id.tv_copy);
            open = itemView.findViewById(R.id.sw_click);
            delect = itemView.findViewById(R.id.tv_delect);

        }
    }

    class ClickFloatViewAdapter extends RecyclerView.Adapter<ClickFloatSwitchSettingView.ClickFloatViewHolder> {

        private ClickFloatViewAdapter() {
        }

        @NonNull
        @Override
        public ClickFloatSwitchSettingView.ClickFloatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            return new ClickFloatSwitchSettingView.ClickFloatViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_clickfloat, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ClickFloatSwitchSettingView.ClickFloatViewHolder holder, int position) {
            // actionname must be non-null. getParams() needs at least 3 entries (indices 0 to 2),
            // and at least 4 unless actionname is "无限点击", the only name that skips the count at
            // index 3.
            TaskAction taskAction = clickdatas.get(position);
            holder.tagname.setText(taskAction.tag);
            if(taskAction.actionname.equals("无限点击")){
                holder.type.setText(taskAction.actionname);
            }else{
                holder.type.setText(taskAction.actionname + ":" + taskAction.getParams().get(3) + "次");
            }

            // For example, params [100, 50, 80, 5] with a counted name X give "X:5次", "位置[50,80]"
            // and "间隔时间:100ms".
            holder.point.setText("位置[" + taskAction.getParams().get(1) + "," + taskAction.getParams().get(2) + "]");
            holder.interval.setText("间隔时间:" + taskAction.getParams().get(0) + "ms");
            // The old listener is cleared first, so that the programmatic setChecked on a recycled
            // holder does not post an event for another row's state.
            holder.open.setOnCheckedChangeListener(null);
            holder.open.setChecked(taskAction.run);
            holder.open.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Turning the switch off posts nothing, and taskAction.run is not written
                    // here.
                    if (isChecked) {
                        EventBus.getDefault().post(new ScriptEvent(400, AppConfigManager.Companion.getAppconfigmanager().getKeyValue("clickfloat")));
                    }
                }
            });
            holder.copy.setOnClickListener(v -> {
                // The clone is made on the main thread, and that same object is both inserted and
                // appended, so the list entry matches the stored row.
                TaskAction copyAction = TaskAction.cloneClickFloat(taskAction);
                Observable.create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Exception {
                        AppDatabase.getInstance().taskactionDao().insert(copyAction);
                        emitter.onNext(true);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean inserted) throws Exception {
                        // The copy goes to the end of clickdatas and is added only after the
                        // insert has returned.
                        clickdatas.add(copyAction);
                        mAdapter.notifyDataSetChanged();
                    }
                });

            });
            holder.delect.setOnClickListener(v -> {
                Observable.create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Exception {
                        // The delete runs on io; the list changes only afterwards, on the main
                        // thread.
                        AppDatabase.getInstance().taskactionDao().delete(taskAction);
                        emitter.onNext(true);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean deleted) throws Exception {
                        // List.remove(Object) uses equals, so it removes the first entry equal to
                        // this row's action.
                        clickdatas.remove(taskAction);
                        mAdapter.notifyItemRemoved(position);
                        // The full refresh after notifyItemRemoved rebinds every visible row, so
                        // each click listener captures its current position and action again.
                        mAdapter.notifyDataSetChanged();
                    }
                });
            });
        }

        @Override
        public int getItemCount() {
            // The count comes straight from clickdatas, so that list must change only on the main
            // thread and be followed by a notify call.
            return clickdatas.size();
        }
    }
}
