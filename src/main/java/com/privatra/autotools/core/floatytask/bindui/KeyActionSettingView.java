/*
 * Compound view for key-triggered actions, built on the same pattern as the floating-button view:
 * an enable switch, and a list of the TaskActions stored under keytag that collapses on click.
 * Expanding queries the database on the io scheduler, inserts default key actions when none exist,
 * and fills a FloatButtonStateAdapter on the main thread. While attached, the view listens on
 * EventBus and reloads on any TaskAction event, but only while the list is expanded. The switch
 * only stores the "keytaskopen" flag; it opens no window.
 */
package com.privatra.autotools.core.floatytask.bindui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.autotools.Pref;
import com.privatra.autotools.R;
import com.privatra.autotools.core.room.AppDatabase;
import com.privatra.autotools.core.room.entity.TaskAction;
import com.privatra.theme.widget.ThemeColorSwitch;
import com.privatra.utils.FastSPUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KeyActionSettingView extends ConstraintLayout {
    public ImageView imicon;
    public ImageView imsetting;
    public ThemeColorSwitch swfloat;
    public RecyclerView rvfloat;
    /**
     * Comes from the first styleable attribute, or "defualtkey" when it is missing. Unlike the
     * floating view, every constructor ends up with a non-null tag.
     */
    public String keytag;
    /**
     * The last list delivered by loadData, shared by reference with the adapter.
     */
    public List<TaskAction> keyTaskActionList;
    public boolean init = false;
    private FloatButtonStateAdapter mAdapter;
    /**
     * Set once the layout manager and adapter exist, so later loads only refresh the data.
     */
    public boolean initrecycle = false;
    public FastSPUtils fsp;

    public KeyActionSettingView(Context context) {
        super(context);
        init(null);
    }

    public KeyActionSettingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public KeyActionSettingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public KeyActionSettingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    public void init(AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.KeyActionSettingView);
            keytag = typedArray.getString(0);
            typedArray.recycle();
        }
        // The default is applied whether or not attributes were given, so fsp below is always
        // bound to a non-null tag.
        if (keytag == null) {
            keytag = "defualtkey";
        }
        // The per-tag preferences are fixed at construction; keytag has no setter to rebind them.
        fsp = FastSPUtils.getInstance(keytag);
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_keyactionsettingview, this);
        imicon = root.findViewById(R.id.keybutton);
        swfloat = root.findViewById(R.id.sw_button);
        rvfloat = root.findViewById(R.id.rv_keybuttonstate);
        // The switch reads and writes the same "keytaskopen" key in the app-version preferences,
        // with false as the default on a first run.
        swfloat.setChecked(Pref.getAppVersionSp().getBoolean("keytaskopen", false));
        swfloat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Pref.getAppVersionSp().put("keytaskopen", isChecked);
            }
        });
        // 添加点击事件来控制RecyclerView的显示和隐藏
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A collapsed list is filled asynchronously and becomes visible only when the
                // query result comes back.
                if (rvfloat.getVisibility() == GONE) {
                    // 加载数据到RecyclerView
                    loadData();
                } else {
                    // Clearing the flag before hiding keeps refreshData from reloading and
                    // reopening the list.
                    isExpanding = false;
                    rvfloat.setVisibility(GONE);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(TaskAction taskAction) {
        // Any TaskAction event reloads the full list for keytag, but only while it is expanded.
        if (isExpanding) {
            loadData();
        }
    }

    /**
     * Set true when a load is delivered and false on collapse; refreshData checks it.
     */
    public boolean isExpanding = false;

    private void loadData() {
        if (!initrecycle) {
            // reverseLayout is false, so actions are listed top to bottom in query order.
            rvfloat.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            mAdapter = new FloatButtonStateAdapter();
            rvfloat.setAdapter(mAdapter);
            initrecycle = true;
        }
        Observable.create(new ObservableOnSubscribe<List<TaskAction>>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<List<TaskAction>> emitter) throws Exception {
                        List<TaskAction> floatAction = AppDatabase.getInstance().taskactionDao().findKeyActionTag(keytag);
                        // If no rows exist for keytag, the default key actions are inserted and
                        // the query is repeated so the new rows are shown.
                        if (floatAction == null || floatAction.size() == 0) {
                            AppDatabase.getInstance().taskactionDao().insert(TaskAction.createDefualtKeyActions());
                            floatAction = AppDatabase.getInstance().taskactionDao().findKeyActionTag(keytag);
                        }
                        emitter.onNext(floatAction);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<TaskAction>>() {
                    @Override
                    public void accept(List<TaskAction> floatyTaskActions) throws Exception {
                        // Runs on the main thread; the list is stored and passed to the adapter,
                        // then the panel is shown.
                        KeyActionSettingView.this.keyTaskActionList = floatyTaskActions;
                        rvfloat.setVisibility(VISIBLE);
                        isExpanding = true;
                        mAdapter.setTaskActions(KeyActionSettingView.this.keyTaskActionList);
                        init = true;
                    }
                });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with unregister on detach so that events stop once the view leaves the window.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }
}
