/*
 * Shows a switch that turns the key observer on or off, and a list of key-bound task actions for
 * one key tag that can be opened and closed. The tag comes from the first attribute of the
 * KeyActionSettingView styleable. Clicking the view toggles the list. Opening runs loadData, which
 * queries on an io thread and shows the rows on the main thread. EventBus TaskAction events reload
 * the list only while it is open.
 */
package com.privatra.taskbinder.bindui;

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

import com.privatra.autotools.R;
import com.privatra.autotools.core.room.AppDatabase;
import com.privatra.autotools.core.room.entity.TaskAction;
import com.privatra.constant.Pref;
import com.privatra.taskbinder.ActionManager;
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

    /**
     * Read from XML and set to "defualtkey" when absent, so the database query always gets a
     * non-null tag.
     */
    public String keytag;
    public ImageView imicon;
    public ThemeColorSwitch swfloat;
    public ImageView imsetting;
    public RecyclerView rvfloat;
    public List<TaskAction> keyTaskActionList;
    /**
     * init turns true after the first load delivers. initrecycle guards the one-time RecyclerView
     * setup. isExpanding is true only after a load has shown the list, and false once the list is
     * closed.
     */
    public boolean init = false;
    public boolean initrecycle = false;
    public boolean isExpanding = false;
    public FastSPUtils fsp;

    public KeyActionSettingView(@NonNull Context context) {
        this(context, null);
    }

    public KeyActionSettingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(
                    attrs, R.styleable.KeyActionSettingView);
            // Index 0 is the first attribute declared in the KeyActionSettingView styleable. The
            // array is recycled right after this read.
            keytag = typedArray.getString(0);
            typedArray.recycle();
        }
        if (keytag == null) keytag="defualtkey";
        fsp = FastSPUtils.getInstance(keytag);
        View view = LayoutInflater.from(context).inflate(R.layout.view_keyactionsettingview, this);

        imicon = view.findViewById(R.id.keybutton);
        swfloat = view.findViewById(R.id.sw_button);
        rvfloat = view.findViewById(R.id.rv_keybuttonstate);

        // The switch state lives under the single key "keytaskopen", not per keytag, so every
        // instance reads and writes the same flag. It defaults to off.
        swfloat.setChecked(Pref.getAppVersionSp().getBoolean("keytaskopen", false));

        swfloat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Persists the flag first, then starts or stops the key observer, so the stored
                // flag and the observer state match.
                Pref.getAppVersionSp().put("keytaskopen", isChecked);
                if (isChecked) {
                    ActionManager.Companion.getActionmanager().openKeyObserver();
                } else {
                    ActionManager.Companion.getActionmanager().stopKeyObserver();
                }
            }
        });

        this.setOnClickListener((v) -> {
            // Opening is asynchronous: the list becomes visible only when loadData's query
            // delivers. Closing hides it at once and clears isExpanding, so later events do not
            // reload it.
            if (rvfloat.getVisibility() == GONE) {
                loadData();
            } else {
                isExpanding = false;
                rvfloat.setVisibility(GONE);
            }
        });

        // The view registers once here, from the constructor, and unregisters in
        // onDetachedFromWindow. If it is attached again after a detach, onAttachedToWindow
        // registers it again.
        EventBus.getDefault().register(this);
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(TaskAction action) {
        if (isExpanding) {
            loadData();
        }
    }

    private TaskActionStateAdapter mAdapter;


    private void loadData() {
        // The layout manager and adapter are created once; later loads only replace the adapter's
        // list.
        if (!initrecycle) {
            rvfloat.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

            mAdapter = new TaskActionStateAdapter();
            rvfloat.setAdapter(mAdapter);

            initrecycle = true;
        }

        Observable.create(new ObservableOnSubscribe<List<TaskAction>>() {
            @Override
            public void subscribe(ObservableEmitter<List<TaskAction>> emitter) throws Exception {
                List<TaskAction> accessibilityTaskActions = AppDatabase.getInstance()
                        .taskactionDao().findKeyActionTag(keytag);
                // A null or empty result seeds the table with the default key actions and queries
                // again. If the defaults hold no row for this keytag, the second query returns an
                // empty list, which the adapter shows as zero rows.
                if (accessibilityTaskActions == null || accessibilityTaskActions.size() == 0) {
                    AppDatabase.getInstance().taskactionDao().insert(TaskAction.createDefualtKeyActions());
                    accessibilityTaskActions = AppDatabase.getInstance()
                            .taskactionDao().findKeyActionTag(keytag);
                }
                emitter.onNext(accessibilityTaskActions);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<TaskAction>>() {
                    @Override
                    public void accept(List<TaskAction> accessibilityTaskActions) throws Exception {
                        // Delivered on the main thread, so the view fields and the adapter are
                        // only touched there.
                        keyTaskActionList = accessibilityTaskActions;
                        rvfloat.setVisibility(VISIBLE);
                        //打开
                        isExpanding = true;
                        mAdapter.setTaskActions(keyTaskActionList);
                        init = true;
                    }
                });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The check stops the constructor's registration and this one from registering the same
        // view twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering before super stops refreshData from running on a detached view.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }
}
