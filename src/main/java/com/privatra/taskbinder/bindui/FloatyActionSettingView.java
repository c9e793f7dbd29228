/*
 * A card that controls one floating ball, picked out by floattag. The gear opens the popup
 * settings for that tag. The switch saves the enabled flag in Pref and shows or dismisses the
 * EasyFloat window under the tag. Tapping the card opens or closes a list of the tag's
 * TaskActions, which loadData fetches on io and seeds with defaults when none exist. While the
 * list is open, any TaskAction posted on the default EventBus reloads it; registration follows
 * attach and detach.
 */
package com.privatra.taskbinder.bindui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.autotools.R;
import com.privatra.autotools.core.floatmenu.FloatyWindowManger;
import com.privatra.autotools.core.room.AppDatabase;
import com.privatra.autotools.core.room.entity.TaskAction;
import com.privatra.constant.Pref;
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
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FloatyActionSettingView extends CardView {
    private static final String TAG = "floatyactionsetting";
    public WaterDropView waterDropView;
    public ImageView imsetting;
    public ThemeColorSwitch swfloat;
    public RecyclerView rvfloat;
    public List<TaskAction> floatyTaskActionList;
    private TaskActionStateAdapter mAdapter;
    public boolean init = false;
    /**
     * 是否初始化recycvlerview
     */
    public boolean initrecycle = false;
    /**
     * 悬浮球的标签，每个悬浮球有唯一的标签，就等于固定了不同的动作
     */
    public String floattag;
    public FastSPUtils fsp;
    /**
     * True only between a finished load and the card being collapsed; refreshData reloads only
     * while it is true.
     */
    private boolean isExpanding = false;

    public FloatyActionSettingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FloatyActionSettingView(Context context) {
        this(context, null);
    }


    public void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FloatyActionSetting);
            // The tag comes from styleable index 0 and falls back to "floatbutton". With the
            // one-argument constructor attrs is null, so floattag stays null until setFloattag is
            // called.
            floattag = ta.getString(0);
            if (floattag==null) {
                floattag="floatbutton";
            }
            ta.recycle();
        }
         setCardElevation(2);
        setRadius(2);
        inflate(context, R.layout.view_floatyactionsettingview, this);
        waterDropView = findViewById(R.id.floatbutton);
        imsetting = findViewById(R.id.im_floaty_setting);
        swfloat = findViewById(R.id.sw_floatbutton);
        rvfloat = findViewById(R.id.rv_floatbuttonstate);
        imsetting.setOnClickListener(view -> {
            WaterDropViewSettingViewPopup.show(getContext(), floattag);
        });

        // The saved state is applied before the listener is attached, so building the view neither
        // shows nor dismisses a float.
        swfloat.setChecked(Pref.isFloatTaskEnabled());
        swfloat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Pref.setFloatTaskEnabled(isChecked);
                if (isChecked) {
                    FloatyWindowManger.INSTANCE.showTaskActionFloat(getContext(), floattag);
                } else {
                    EasyFloat.dismiss(floattag);
                }
            }
        });

        // GONE counts as collapsed and starts a load, which makes the list visible only once the
        // data arrives. Any other visibility collapses the list and stops event refreshes.
        this.setOnClickListener(view -> {
            if (rvfloat.getVisibility() == View.GONE) {
                loadData();
            } else {
                isExpanding = false;
                rvfloat.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }


    private void loadData() {
        if (!initrecycle) {
            // reverseLayout true stacks the rows from the bottom, so the first action is drawn
            // lowest.
            rvfloat.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, true));
            mAdapter = new TaskActionStateAdapter();
            rvfloat.setAdapter(mAdapter);
            initrecycle = true;
        }
        Observable.create(new ObservableOnSubscribe<List<TaskAction>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<TaskAction>> emitter) throws Exception {
                        List<TaskAction> taskAction = AppDatabase.getInstance().taskactionDao().findFloatActionTag(floattag);
                        // On the first expansion of a tag with no rows, the default float actions
                        // are inserted and the query runs again, so the list shown comes from the
                        // database, not from the defaults object.
                        if (taskAction == null || taskAction.size() == 0) {
                            AppDatabase.getInstance().taskactionDao().insert(TaskAction.createDefualtfloatActons());
                            taskAction = AppDatabase.getInstance().taskactionDao().findFloatActionTag(floattag);
                        }
                        emitter.onNext(taskAction);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<TaskAction>>() {
                    @Override
                    public void accept(List<TaskAction> taskActions) throws Exception {
                        floatyTaskActionList = taskActions;
                        rvfloat.setVisibility(View.VISIBLE);
                        isExpanding = true;
                        mAdapter.setTaskActions(taskActions);
                        init = true;
                    }
                });


    }

    /**
     * Runs on the main thread for every TaskAction on the default bus, whatever its tag; while
     * collapsed it is ignored, since the next expansion loads fresh data anyway.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(TaskAction ev) {
        if (isExpanding) {
            loadData();
        }
    }


    public String getFloattag() {
        return floattag;
    }

    public void setFloattag(String tag) {
        // Objects.equals handles a null current or new tag. Setting the same tag keeps the
        // existing FastSPUtils instance.
        if (Objects.equals(this.floattag, tag)) {
            return;
        }
        // Changing the tag does not reload the list or reapply the switch state; the next
        // expansion uses the new tag.
        this.floattag = tag;
        fsp= FastSPUtils.getInstance(tag);

    }

    /**
     * Unregistering here pairs with the registration in onAttachedToWindow, so the bus holds no
     * reference to a view that has left its window and does not deliver events to it.
     */
    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }
}
