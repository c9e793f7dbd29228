/*
 * A card with a switch that shows or hides a list of click-float TaskAction rows read from the
 * Room database. Switching on builds the RecyclerView and its adapter on first use, makes the list
 * visible and reloads it; switching off only hides the list. Each row can start the click-float
 * run, be copied or be deleted. Database work runs on the io scheduler and results come back on
 * the main thread, so the shared clickdatas list is only changed on the main thread.
 */
package com.privatra.taskbinder.bindui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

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
     * The switch that shows or hides rv_data; this view is its checked-change listener.
     */
    ThemeColorSwitch aSwitch;
    RecyclerView recyclerView;
    /**
     * Set once the layout manager and adapter are attached, so that later switch-ons reuse them.
     */
    private boolean init=false;
    ClickFloatViewAdapter mAdapter;
    /**
     * Backing list for the adapter. It is replaced on every load and also shrunk by deletes, so it
     * must stay the same list object that getItemCount reads.
     */
    List<TaskAction> clickdatas=new ArrayList<>();
    public ClickFloatSwitchSettingView(Context context) {
        super(context);
        init(null);
    }

    public ClickFloatSwitchSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(R.styleable.ClickFloatSwitchSetting);
            ta.recycle();
        }
        inflate(getContext(), R.layout.view_clickfloatswitchsetting, this);
        aSwitch = findViewById(R.id.sw_button);
        recyclerView = findViewById(R.id.rv_data);
        aSwitch.setOnCheckedChangeListener(this);
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (!init) {
                // The adapter is created only here, so loaddata, which calls
                // mAdapter.notifyDataSetChanged, may only run after the switch has been turned on
                // at least once.
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
                mAdapter=new ClickFloatViewAdapter();
                recyclerView.setAdapter(mAdapter);
                init = true;
            }

            recyclerView.setVisibility(View.VISIBLE);
            // The list reloads on every switch-on, so rows added or removed elsewhere in the
            // meantime show up.
            loaddata();
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    final void loaddata() {
        // The query runs on the io scheduler and each emitted list is handled on the main thread,
        // where clickdatas and the adapter are safe to touch.
        AppDatabase.getInstance().taskactionDao().obfindallclickfloats().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<TaskAction>>() {
            @Override
            public void accept(List<TaskAction> taskActions) throws Exception {
                // With no stored rows, a single TaskAction.simpleclickfloat entry is shown in
                // place of an empty list. This entry is only added to clickdatas here, not written
                // to the database.
                if (taskActions.size() > 0) {
                    LogUtils.d("clickfloat", "accept: "+taskActions.size());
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
     * Reads clickdatas directly, so the list and the adapter notifications must stay in step on
     * the main thread.
     */
    class ClickFloatViewAdapter extends RecyclerView.Adapter<ClickFloatViewHolder> {

        private ClickFloatViewAdapter() {
        }

        @Override
        public ClickFloatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ClickFloatViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_clickfloat, parent, false));
        }

        @Override
        public void onBindViewHolder(ClickFloatViewHolder holder, int position) {
            // Every row reads params at index 0 to 2 (interval, x, y). Rows other than 无限点击 also
            // read index 3, so they need at least four params. actionname must be non-null,
            // because equals is called on it.
            TaskAction action = clickdatas.get(position);
            holder.tagname.setText(action.tag);
            if (action.actionname.equals("无限点击")) {
                holder.type.setText(action.actionname);
            } else {
                // Example: actionname "点击" with params 100, 540, 960, 5 shows "点击:5次", then
                // "位置[540,960]" and "间隔时间:100ms" below.
                holder.type.setText(action.actionname + ":" + action.getParams().get(3) + "次");
            }

            holder.point.setText("位置[" + action.getParams().get(1) + "," + action.getParams().get(2) + "]");
            holder.interval.setText("间隔时间:" + action.getParams().get(0) + "ms");
            // The state is set before an OnClickListener, not a checked-change listener, is added,
            // so binding a recycled holder posts no event; only a user click can.
            holder.open.setChecked(action.run);
            holder.open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.open.isChecked()) {
                        // The posted ScriptEvent carries the stored "clickfloat" config value,
                        // which is the same whichever row was clicked. Unchecking posts nothing.
                        EventBus.getDefault().post(new ScriptEvent(EventMessage.ACTION_SCRIPT_RUN, AppConfigManager.INSTANCE.getKeyValue("clickfloat")));
                    }

                }
            });

            holder.copy.setOnClickListener(v -> {
                // The clone is taken when clicked, on the main thread; only the insert runs on io,
                // and loaddata then rereads all rows so the copy appears with its stored values.
                TaskAction clone = TaskAction.cloneClickFloat(action);
                Observable.create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                        AppDatabase.getInstance().taskactionDao().insert(clone);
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
            holder.delete.setOnClickListener(view -> {
                Observable.create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                        // Removes the row from the database. The entry is removed from clickdatas
                        // and the whole list is redrawn afterwards on the main thread.
                        AppDatabase.getInstance().taskactionDao().delete(action);
                        emitter.onNext(true);
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean l) throws Exception {
                                // List.remove(Object) drops the first entry that equals action.
                                clickdatas.remove(action);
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

   private boolean isClickTaskComple(TaskAction action) {
        if (action.tag != null && action.actionname != null && action.getParams().size() > 3 && action.actiontype == TaskAction.TYPE_ACCESSIBILITY) {
            return true;
        }
        return false;
    }
    /**
     * Caches the row views of holder_clickfloat so that onBindViewHolder does no lookups.
     */
    private class ClickFloatViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView tagname;
        public AppCompatTextView type;
        public AppCompatTextView point;
        public AppCompatTextView interval;
        public TextView copy;
        public ThemeColorSwitch open;
        public TextView delete;

        public ClickFloatViewHolder(View itemView) {
            super(itemView);
            tagname = itemView.findViewById(R.id.tv_tag);
            type = itemView.findViewById(R.id.tv_number);
            point = itemView.findViewById(R.id.tv_point);
            interval = itemView.findViewById(R.id.tv_interval);
            copy = itemView.findViewById(R.id.tv_copy);
            open = itemView.findViewById(R.id.sw_click);
            delete = itemView.findViewById(com.privatra.autotools.R.id.tv_delete);

        }
    }

}
