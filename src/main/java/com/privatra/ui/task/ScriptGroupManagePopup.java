/*
 * Shows a bottom sheet that lists the script groups saved under prefsavekey, displayed through
 * ScriptGroupAdapter. The save button opens an input dialog, adds a group through Pref.addGroup
 * and swaps the returned list in one second later. Tapping a group passes that ScriptGroup to the
 * caller's callback and closes the sheet. Row deletions and switch changes are saved by the
 * adapter itself.
 */
package com.privatra.ui.task;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.allen.library.SuperButton;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.privatra.autotools.R;
import com.privatra.config.bean.config.ScriptGroup;
import com.privatra.constant.Pref;
import com.privatra.theme.ThemeColorMaterialDialogBuilder;
import com.privatra.utils.Callback;
import com.privatra.utils.DialogUtils;
import com.privatra.utils.FastSPUtils;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class ScriptGroupManagePopup extends BottomPopupView {
    private TextView tvtitle;
    private SuperButton btcancel;
    private SuperButton btsave;
    private List<Object> datas;
    private RecyclerView recyclerView;
    private ScriptGroupAdapter adapter;
    private String type;
    private String prefsavekey;
    /**
     * Raw Callback: select passes it the chosen element as a plain Object.
     */
    private Callback callback;

    public ScriptGroupManagePopup(@NonNull Context context, String type, String prefsavekey, Callback callback) {
        super(context);
        this.type=type;
        this.prefsavekey=prefsavekey;
        this.callback=callback;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvtitle = findViewById(R.id.tv_title);
        btcancel = findViewById(R.id.bt_cancel);
        btsave = findViewById(R.id.bt_save);
        btcancel.setOnClickListener(
                (v -> {
                    dismiss();
                })
        );
        btsave.setOnClickListener((v) -> {
            add();
        });
        recyclerView = findViewById(R.id.rv_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        datas = (List) FastSPUtils.getInstance().getList(prefsavekey,ScriptGroup.class);
        loadPrefData();
    }

    private void add() {
        MaterialDialog dialog = new ThemeColorMaterialDialogBuilder(getContext())
                .title(R.string.title_add_group)
                .input(R.string.hint_input_group, R.string.empty, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {

                    }
                })
                .positiveText(R.string.confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Pref.addGroup returns the updated list, which replaces the popup's list
                        // right away.
                        datas=Pref.addGroup(dialog.getInputEditText().getText().toString());
                        // The adapter gets the new list after a 1000 ms delay on the UI thread.
                        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                            @Override
                            public void run() {
                                adapter.setData(datas);
                            }
                        },1000);
                    }
                })
                .build();
        DialogUtils.show(dialog);
    }

    /**
     * Reloads the list from storage and builds a new adapter on it, so a tapped position indexes
     * the same list that select reads.
     */
    public void loadPrefData() {
        datas = (List) FastSPUtils.getInstance().getList(prefsavekey,ScriptGroup.class);
        adapter = new ScriptGroupAdapter(prefsavekey,datas);
        adapter.setCallback(new Callback<Integer>() {
            @Override
            public void call(Integer integer) {
               select(integer);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * The id is the adapter position from a name tap. It is passed on as the ScriptGroup at that
     * index.
     */
    public void select(int id){
        if (callback!=null){
           callback.call(datas.get(id));
        }
        dismiss();
    }

    @Override
    protected int getMaxHeight() {
        return ScreenUtils.getAppScreenHeight()- BarUtils.getStatusBarHeight();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popop_pref_list;
    }
}
