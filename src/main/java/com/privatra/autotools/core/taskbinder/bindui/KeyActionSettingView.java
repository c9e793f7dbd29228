/*
 * Shows a settings row for key-triggered actions, identified by keytag. Its switch saves
 * "keytaskopen" in Pref's app-version preferences and starts or stops ActionManager's key
 * observer. Tapping the row expands or collapses a list. Expanding loads the tag's key actions on
 * io, inserting defaults first when there are none, then shows them through a
 * TaskActionStateAdapter on the main thread. EventBus registration follows attach and detach, so a
 * posted TaskAction reloads the list only while the view is attached and expanded.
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

import com.privatra.autotools.Pref;
import com.privatra.autotools.R;
import com.privatra.autotools.core.room.AppDatabase;
import com.privatra.autotools.core.room.entity.TaskAction;
import com.privatra.autotools.core.taskbinder.ActionManager;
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
    public String keytag;
    public ThemeColorSwitch swfloat;
    public ImageView imicon;
    public ImageView imsetting;
    public RecyclerView rvfloat;
    public FastSPUtils fsp;
    public List<TaskAction> keyTaskActionList;
    private TaskActionStateAdapter mAdapter;
    public boolean init = false;
    public boolean initrecycle = false;
    public boolean isExpanding = false; // 标记当前视图是否展开
    public KeyActionSettingView(@NonNull Context context) {
        super(context);
        init(null);
    }

    public KeyActionSettingView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public KeyActionSettingView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public KeyActionSettingView(@NonNull Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    public void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.KeyActionSettingView);
            // Reads the first attribute of the KeyActionSettingView styleable; it can be null when
            // the attribute is absent.
            keytag = typedArray.getString(0);
            typedArray.recycle();
        }

        // The fallback applies whether or not attributes were given, so keytag is never null after
        // init and fsp below always gets a tag.
        if (keytag == null) {
            keytag = "defualtkey";
        }
        fsp = FastSPUtils.getInstance(keytag);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_keyactionsettingview, this);
        imicon = view.findViewById(R.id.keybutton);
        swfloat = view.findViewById(R.id.sw_button);
        rvfloat = view.findViewById(R.id.rv_keybuttonstate);
        // The saved flag is applied before the listener is set, so construction neither starts nor
        // stops the key observer.
        swfloat.setChecked(Pref.getAppVersionSp().getBoolean("keytaskopen", false));
        swfloat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag is saved before the observer is started or stopped, so the stored value
                // follows the switch even if that call fails.
                Pref.getAppVersionSp().put("keytaskopen", isChecked);
                if (isChecked) {
                    ActionManager.Companion.getActionmanager().openKeyObserver();
                } else {
                    ActionManager.Companion.getActionmanager().stopKeyObserver();
                }
            }
        });
        setOnClickListener(v -> {
            // Visibility decides the branch, and the list becomes visible only in the load
            // callback.
            if (rvfloat.getVisibility() == View.GONE) {
                loadData();
            } else {
                isExpanding = false; // 标记为折叠
                rvfloat.setVisibility(View.GONE);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(TaskAction taskAction) {
        if (isExpanding) {
            // 仅当视图处于展开状态时刷新数据
            loadData();
        }
    }
    private void loadData() {
        if (!initrecycle) {
            // reverseLayout is false, so actions run top to bottom, unlike the reversed
            // floating-button list.
            rvfloat.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            mAdapter = new TaskActionStateAdapter();  // 只创建一次适配器
            rvfloat.setAdapter(mAdapter);
            initrecycle = true;
        }
        Observable.create(new ObservableOnSubscribe<List<TaskAction>>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<List<TaskAction>> emitter) throws Exception {
                        // If the default insert still yields no rows for this keytag, the empty
                        // re-query result is emitted as is.
                        List<TaskAction> taskActions = AppDatabase.getInstance().taskactionDao().findKeyActionTag(keytag);
                        if (taskActions == null || taskActions.size() == 0) {
                            AppDatabase.getInstance().taskactionDao().insert(TaskAction.createDefualtKeyActions());
                            taskActions = AppDatabase.getInstance().taskactionDao().findKeyActionTag(keytag);
                        }
                        emitter.onNext(taskActions);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<TaskAction>>() {
                    @Override
                    public void accept(List<TaskAction> taskActions) throws Exception {
                        keyTaskActionList = taskActions;
                        rvfloat.setVisibility(View.VISIBLE);
                        isExpanding = true; // 标记为展开
                        // The adapter receives the same list reference that is stored in
                        // keyTaskActionList.
                        mAdapter.setTaskActions(keyTaskActionList);
                        init = true;
                    }
                });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor does not register, so this is the only place the view subscribes; the
        // pairing with detach keeps each registration single.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pairs with the registration in onAttachedToWindow.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }
}
