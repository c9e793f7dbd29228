/*
 * Compound view for the floating button's actions: a preview drop, an enable switch, a settings
 * icon and a collapsible list of the TaskActions stored under floattag. Clicking the view toggles
 * the list. Expanding runs a query on the io scheduler that inserts default actions when none
 * exist, then on the main thread fills the adapter and sets isExpanding. While the view is
 * attached it is registered on EventBus, and a posted TaskAction reloads the list, but only while
 * it is expanded. The switch stores the enabled flag in Pref and shows or dismisses the app float
 * named by floattag.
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
import com.privatra.autotools.core.floatmenu.FloatyWindowManger;
import com.privatra.autotools.core.room.AppDatabase;
import com.privatra.autotools.core.room.entity.TaskAction;
import com.privatra.theme.widget.ThemeColorSwitch;
import com.privatra.utils.FastSPUtils;
import com.privatra.widget.WaterDropView;
import com.lzf.easyfloat.EasyFloat;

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

public class FloatyActionSettingView extends ConstraintLayout {
    private static final String TAG = "floatyactionsetting";

    public WaterDropView waterDropView;
    public ImageView imsetting;
    public ThemeColorSwitch swfloat;
    public RecyclerView rvfloat;
    /**
     * Read from the first styleable attribute, with "floatbutton" used when that attribute is
     * absent. That default applies only when attributes are given, so a view built from code keeps
     * null here until setFloattag is called.
     */
    public String floattag;
    /**
     * The last list delivered by loadData; the adapter is handed this same reference.
     */
    public List<TaskAction> floatyTaskActionList;
    /**
     * Becomes true once the first load has delivered its result to the main thread.
     */
    public boolean init = false;
    private FloatButtonStateAdapter mAdapter;
    /**
     * Guards the one-time creation of the layout manager and adapter in loadData, so repeated
     * expansions reuse them.
     */
    public boolean initrecycle = false;
    /**
     * Assigned only in setFloattag, to the preferences for the new tag.
     */
    public FastSPUtils fsp;

    public FloatyActionSettingView(Context context) {
        super(context);
        init(null);
    }

    public FloatyActionSettingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public FloatyActionSettingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public FloatyActionSettingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    public void init(AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.FloatyActionSetting);
            floattag = typedArray.getString(0);
            if (floattag == null) {
                floattag = "floatbutton";
            }
            // The TypedArray must be recycled after floattag is read from it.
            typedArray.recycle();
        }
        // Inflating with this view as parent attaches the layout's children directly, so the
        // lookups below find them under root.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_floatyactionsettingview, this);
        waterDropView = root.findViewById(R.id.floatbutton);
        imsetting = root.findViewById(R.id.im_floaty_setting);
        swfloat = root.findViewById(R.id.sw_floatbutton);
        rvfloat = root.findViewById(R.id.rv_floatbuttonstate);
        // floattag is read at click time, so a tag set later through setFloattag is the one the
        // popup edits.
        imsetting.setOnClickListener(v -> {
            WaterDropViewSettingViewPopup.show(getContext(), floattag);
        });
        // The stored state is applied before the listener is attached, so restoring it does not
        // show or dismiss the float.
        swfloat.setChecked(Pref.isFloatTaskEnabled());
        swfloat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Pref.setFloatTaskEnabled(isChecked);
                if (isChecked) {
                    // Enabling opens the float window under floattag, and disabling dismisses the
                    // app float with that same tag, so both calls must use one tag.
                    FloatyWindowManger.showTaskActionFloat(getContext(), floattag);
                } else {
                    EasyFloat.dismissAppFloat(floattag);
                }
            }
        });
        // 添加点击事件来控制RecyclerView的显示和隐藏
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // GONE means collapsed. Expanding is asynchronous: the list becomes visible only
                // when loadData's result arrives, not during this click.
                if (rvfloat.getVisibility() == GONE) {
                    // 加载数据到RecyclerView
                    loadData();
                } else {
                    // isExpanding is cleared so that later TaskAction events do not reload the
                    // list and make it visible again.
                    isExpanding = false;
                    rvfloat.setVisibility(GONE);
                }
            }
        });
        // The preview takes its colors from the configuration stored for floattag.
        waterDropView.setConfigColor(floattag);
    }

    private void loadData() {
        if (!initrecycle) {
            // reverseLayout is true, so the first action is drawn at the bottom and the list grows
            // upward, unlike the key view.
            rvfloat.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true));
            mAdapter = new FloatButtonStateAdapter();
            rvfloat.setAdapter(mAdapter);
            initrecycle = true;
        }
        // Each call starts a new one-shot subscription, so several quick events lead to several
        // queries, each of which replaces the list when it finishes.
        Observable.create(new ObservableOnSubscribe<List<TaskAction>>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<List<TaskAction>> emitter) throws Exception {
                        List<TaskAction> floatAction = AppDatabase.getInstance().taskactionDao().findFloatActionTag(floattag);
                        // A null or empty result triggers a single insert of the default float
                        // actions, and the query runs again so the new rows are returned.
                        if (floatAction == null || floatAction.size() == 0) {
                            AppDatabase.getInstance().taskactionDao().insert(TaskAction.createDefualtfloatActons());
                            floatAction = AppDatabase.getInstance().taskactionDao().findFloatActionTag(floattag);
                        }
                        emitter.onNext(floatAction);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<TaskAction>>() {
                    @Override
                    public void accept(List<TaskAction> floatyTaskActions) throws Exception {
                        // Runs on the main thread, so touching views and the adapter here is
                        // allowed.
                        FloatyActionSettingView.this.floatyTaskActionList = floatyTaskActions;
                        rvfloat.setVisibility(VISIBLE);
                        isExpanding = true;
                        mAdapter.setTaskActions(FloatyActionSettingView.this.floatyTaskActionList);
                        init = true;
                    }
                });
    }

    /**
     * True only between a delivered load and the next collapse; refreshData uses it to skip
     * reloading while collapsed.
     */
    private boolean isExpanding = false;

    /**
     * Runs on the main thread for any posted TaskAction, whichever action changed, and reloads the
     * whole list for floattag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(TaskAction taskAction) {
        if (isExpanding) {
            loadData();
        }
    }


    public String getFloattag() {
        return floattag;
    }

    public void setFloattag(String floattag) {
        // An unchanged tag is ignored; a new one also switches fsp to that tag's preferences.
        if (this.floattag != null && this.floattag.equals(floattag)) {
            return;
        }
        this.floattag = floattag;
        fsp = FastSPUtils.getInstance(floattag);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with unregistration on detach, so a view taken off screen
        // receives no more refresh events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }
}
