/*
 * Card with a switch that shows a list of saved click-float TaskAction rows from the Room database
 * and hides it again when switched off. The first turn-on builds the layout manager and adapter,
 * and every turn-on reloads the rows. loaddata queries on an IO thread and refills clickdatas on
 * the main thread. A row's copy button inserts a clone and reloads, and its delete button removes
 * it from the database and then from clickdatas. Turning a row's switch on posts a script event on
 * EventBus.
 */
package com.privatra.autotools.core.floatytask.bindui;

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
import com.privatra.event.EventMessage;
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
     * Set after the first turn-on so the adapter and layout manager are created only once.
     * loaddata uses mAdapter, and because the switch handler creates the adapter before its first
     * loaddata call, mAdapter always exists when the query returns.
     */
    private boolean init = false;
    ClickFloatViewAdapter mAdapter;
    /**
     * Backing list for the adapter. It is cleared and refilled in place rather than replaced, so
     * the adapter always reads this same list object.
     */
    List<TaskAction> clickdatas = new ArrayList<>();
    ThemeColorSwitch aSwitch;
    RecyclerView recyclerView;

    public ClickFloatSwitchSettingView(Context context) {
        super(context);
        init(null);
    }

    public ClickFloatSwitchSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if(attrs != null){
            TypedArray ta = getContext().obtainStyledAttributes(R.styleable.ClickFloatSwitchSetting);
            ta.recycle();
        }
        inflate(getContext(), R.layout.view_clickfloatswitchsetting, this);
        aSwitch = findViewById(R.id.sw_button);
        recyclerView = findViewById(R.id.rv_data);
        aSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            if (!init) {
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                mAdapter = new ClickFloatViewAdapter();
                recyclerView.setAdapter(mAdapter);
                init = true;
            }
            recyclerView.setVisibility(VISIBLE);
            loaddata();

        } else {
            // Turning the switch off only hides the list; the rows stay in clickdatas until the
            // next reload.
            recyclerView.setVisibility(GONE);
        }
    }

    final void loaddata() {
        AppDatabase.getInstance().taskactionDao().obfindallclickfloats().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<TaskAction>>() {
            @Override
            public void accept(List<TaskAction> taskActions) throws Exception {
                // When the database holds no click floats, one default entry from
                // TaskAction.simpleclickfloat is shown in their place. This code keeps that entry
                // in memory only and does not insert it.
                if (taskActions.size() > 0) {
                    LogUtils.d("clickfloat", "accept: " + taskActions.size());
                    clickdatas.clear();
                    clickdatas.addAll(taskActions);
                    mAdapter.notifyDataSetChanged();
                } else {
                    LogUtils.d("clickfloat", "accept:新建一个 ");
                    clickdatas.clear();
                    clickdatas.add(TaskAction.simpleclickfloat());
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Returns true only when tag and actionname are set, actiontype is 3 and params have more than
     * three entries. For example, four params with type 3 passes, and three params fails. tag and
     * actionname are checked for null before params are read.
     */
    private boolean isClickTaskComple(TaskAction taskAction) {
        if (taskAction.tag == null || taskAction.actionname == null) {
            return false;
        }
        return taskAction.getParams().size() > 3 && taskAction.actiontype == 3 ? true : false;
    }


    class ClickFloatViewAdapter extends RecyclerView.Adapter<ClickFloatViewHolder> {

        private ClickFloatViewAdapter() {}

        @NonNull
        @Override
        public ClickFloatViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ClickFloatViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.holder_click_float, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ClickFloatViewHolder viewHolder, int i) {
            // Params are read by position: index 0 is the interval in ms, 1 and 2 are the x and y
            // position, and 3 is the repeat count. Every row needs at least three params, and a
            // fourth unless actionname equals the literal name compared below. For example, params
            // [100, 50, 80, 10] show position 50,80, an interval of 100 ms and a count of 10.
            TaskAction taskAction = clickdatas.get(i);
            viewHolder.tagname.setText(taskAction.tag);
            if (taskAction.actionname.equals("无限点击")) {
                viewHolder.type.setText(taskAction.actionname);
            } else {
                viewHolder.type.setText(taskAction.actionname + ":" + taskAction.getParams().get(3) + "次");
            }

            viewHolder.point.setText("位置[" + taskAction.getParams().get(1) + "," + taskAction.getParams().get(2) + "]");
            viewHolder.interval.setText("间隔时间:" + taskAction.getParams().get(0) + "ms");
            // The old listener is removed before setChecked, so restoring a recycled row's run
            // state does not fire it and post a script event.
            viewHolder.open.setOnCheckedChangeListener(null);
            viewHolder.open.setChecked(taskAction.run);
            viewHolder.open.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Only turning a row on posts event code 400 with the script stored under
                    // "clickfloat"; turning it off sends nothing.
                    if (b) {
                        EventBus.getDefault().post(new EventMessage.ScriptEventMessage(400,
                                AppConfigManager.Companion.getAppconfigmanager().getScript("clickfloat")));
                    }
                }
            });
            viewHolder.copy.setOnClickListener(view -> {
                // The clone is inserted on an IO thread, then loaddata reloads the whole list on
                // the main thread so the new row appears with its stored values.
                TaskAction newtaskaction = TaskAction.cloneClickFloat(taskAction);
                Observable.create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                        AppDatabase.getInstance().taskactionDao().insert(newtaskaction);
                        emitter.onNext(true);
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        loaddata();
                    }
                });
            });
            viewHolder.delect.setOnClickListener(view -> {
                Observable.create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                        // After the database delete, the row is removed from clickdatas by object
                        // equality and the list is redrawn without another query.
                        AppDatabase.getInstance().taskactionDao().delect(taskAction);
                        emitter.onNext(true);
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        clickdatas.remove(taskAction);
                        mAdapter.notifyDataSetChanged();
                    }
                });
            });


        }

        @Override
        public int getItemCount() {
            return clickdatas.size();
        }
    }

    private class ClickFloatViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView tagname, type, point, interval;
        public ThemeColorSwitch open;
        public TextView copy, delect;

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
}
