/*
 * Shows a settings row for one floating button, identified by floattag. Its switch saves the
 * enabled flag in Pref and shows or dismisses the EasyFloat window with that tag. Tapping the row
 * expands or collapses a list. Expanding loads the tag's float actions on io, inserting defaults
 * first when there are none, then hands them to a TaskActionStateAdapter on the main thread. The
 * view is registered with EventBus, and any TaskAction posted while isExpanding is true triggers a
 * reload.
 */
package com.privatra.autotools.core.taskbinder.bindui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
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
    public WaterDropView waterDropView;
    public ImageView imsetting;
    public ThemeColorSwitch swfloat;
    public RecyclerView rvfloat;
    public List<TaskAction> floatyTaskActionList;
    /**
     * Taken from the first styleable attribute, with "floatbutton" as the fallback only when
     * attributes are supplied. A view built from code keeps a null tag until setFloattag is
     * called.
     */
    public String floattag;
    /**
     * Set only by setFloattag; init never assigns it.
     */
    public FastSPUtils fsp;
    private TaskActionStateAdapter mAdapter;
    private static final String TAG = "floatyactionsetting";
    /**
     * Set true after the first successful load; nothing in this class reads it.
     */
    public boolean init = false;
    /**
     * Guards creating the layout manager and adapter only once, on the first expand.
     */
    public boolean initrecycle = false;
    private boolean isExpanding = false; // 标记当前视图是否展开

    public FloatyActionSettingView(@NonNull Context context) {
        super(context);
        init(null);
    }

    public FloatyActionSettingView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public FloatyActionSettingView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public FloatyActionSettingView(@NonNull Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    public void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FloatyActionSetting);
            floattag = typedArray.getString(0);
            if (floattag == null) {
                floattag = "floatbutton";
            }
            typedArray.recycle();
        }
        LayoutInflater.from(getContext()).inflate(R.layout.view_floatyactionsettingview, this);
        waterDropView = findViewById(R.id.floatbutton);
        imsetting = findViewById(R.id.im_floaty_setting);
        swfloat = findViewById(R.id.sw_floatbutton);
        rvfloat = findViewById(R.id.rv_floatbuttonstate);
        // The popup receives floattag as it is at click time, so a tag changed later through
        // setFloattag is used.
        imsetting.setOnClickListener(v -> WaterDropViewSettingViewPopup.show(getContext(), floattag));
        // The saved state is applied before the listener is attached, so restoring it neither
        // shows nor dismisses the window.
        swfloat.setChecked(Pref.isFloatTaskEnabled());
        swfloat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Pref.setFloatTaskEnabled(isChecked);
                if (isChecked) {
                    FloatyWindowManger.showTaskActionFloat(getContext(), floattag);
                } else {
                    LogUtils.d("floataction", "关闭");
                    // Dismissal is by tag, so it closes only the window created by
                    // showTaskActionFloat with the same floattag.
                    EasyFloat.dismissAppFloat(floattag);
                }
            }
        });
        setOnClickListener(v -> {
            // 点击时展开或折叠悬浮按钮动作列表
            if (rvfloat.getVisibility() == View.GONE) {
                loadData();
            } else {
                isExpanding = false; // 标记为折叠
                rvfloat.setVisibility(View.GONE);
            }
        });
        // Registered at construction, unregistered in onDetachedFromWindow and registered again on reattach.
        EventBus.getDefault().register(this);
    }

    private void loadData() {
        if (!initrecycle) {
            // reverseLayout is true, so the first action is laid out at the bottom of the list.
            rvfloat.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, true));
            mAdapter = new TaskActionStateAdapter();  // 只创建一次适配器
            rvfloat.setAdapter(mAdapter);
            initrecycle = true;
        }
        Observable.create(new ObservableOnSubscribe<List<TaskAction>>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<List<TaskAction>> emitter) throws Exception {
                        // The lookup, the default insert and the re-query all run in one io task.
                        // The re-query result is emitted even if it is still empty.
                        List<TaskAction> taskActions = AppDatabase.getInstance().taskactionDao().findFloatActionTag(floattag);
                        if (taskActions == null || taskActions.size() == 0) {
                            AppDatabase.getInstance().taskactionDao().insert(TaskAction.createDefualtfloatActons());
                            taskActions = AppDatabase.getInstance().taskactionDao().findFloatActionTag(floattag);
                        }
                        emitter.onNext(taskActions);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<TaskAction>>() {
                    @Override
                    public void accept(List<TaskAction> taskActions) throws Exception {
                        // The field is replaced with each loaded list rather than filled in place.
                        floatyTaskActionList = taskActions;
                        rvfloat.setVisibility(View.VISIBLE);
                        isExpanding = true; // 标记为展开
                        mAdapter.setTaskActions(floatyTaskActionList);
                        init = true;
                    }
                });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(TaskAction taskAction) {
        // The event's payload is ignored; any posted TaskAction leads to a full reload of this
        // tag's actions.
        if (isExpanding) {
            // 仅当视图处于展开状态时刷新数据
            loadData();
        }
    }

    public String getFloattag() {
        return floattag;
    }

    public void setFloattag(String floattag) {
        // Passing the same tag is ignored, so fsp is not
        // re-created.
        if (this.floattag != null && this.floattag.equals(floattag)) return;
        this.floattag = floattag;
        // A new FastSPUtils instance is fetched for each distinct tag, so preferences are stored
        // per floating button.
        fsp = FastSPUtils.getInstance(floattag);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // init has already registered this view, and EventBus throws when the same subscriber is
        // registered twice; the check matters on the first attach.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering on detach stops reloads for a view that is off screen; onAttachedToWindow
        // registers it again.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }
}
