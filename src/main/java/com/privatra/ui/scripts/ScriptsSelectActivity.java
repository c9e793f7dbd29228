/*
 * Shows a list of scripts for the user to pick from, then runs the one picked. A caller hands the
 * list over through the static mScriptList in showScriptsSelect and then opens this screen by its
 * route, so the list must be set before navigation. The adapter reports tapped positions into
 * selects. The OK button runs a picked script on a background thread, then closes the screen when
 * it finishes or shows the error as a toast.
 */
package com.privatra.ui.scripts;

import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperButton;
import com.blankj.utilcode.util.ThreadUtils;
import com.privatra.autotools.R;
import com.privatra.autotools.core.script.Scripts;
import com.privatra.autotools.core.ui.widget.XLinearLayoutManager;
import com.privatra.autotools.core.widget.adapter.ScriptAdapter;
import com.privatra.callback.SelectListener;
import com.privatra.config.bean.config.Script;
import com.privatra.theme.widget.ThemeColorToolbar;
import com.privatra.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/script/scriptselect")
public class ScriptsSelectActivity extends BaseActivity {

    /**
     * Static so the list can reach the screen across the route-based launch; it holds the last
     * list passed to showScriptsSelect until the next call replaces it.
     */
    public static List<Script> mScriptList;
    private ThemeColorToolbar toolbar;
    private RecyclerView recyclerView;
    private SuperButton btcancel;
    private SuperButton btok;
    /**
     * Positions picked in the adapter, kept in the order they were tapped.
     */
    private List<Integer> selects;

    public static void showScriptsSelect(List<Script> scripts) {
        mScriptList = scripts;
        ARouter.getInstance().build("/script/scriptselect").navigation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a handed-over list the screen builds no layout and wires no buttons.
        if (mScriptList == null) return;
        selects = new ArrayList<>();
        setContentView(R.layout.activity_scripts_select);
        setToolbarTitle(getString(R.string.title_script_select));

        recyclerView = findViewById(R.id.rv_data);
        btcancel = findViewById(R.id.bt_cancel);
        btok = findViewById(R.id.bt_ok);

        recyclerView.setLayoutManager(new XLinearLayoutManager(this,RecyclerView.VERTICAL,false));
        recyclerView.setAdapter(new ScriptAdapter(mScriptList,new SelectListener() {
            @Override
            public void onSelect(Object value) {
                // newer is an Integer, so selects.remove below resolves to remove(Object) and
                // drops that value rather than the element at that index: with selects [3, 0],
                // tapping position 0 again leaves [3].
                Integer newer = (Integer) value;
                // toggle the selection state of the given position
                if(selects.contains(newer)){
                    selects.remove(newer);
                }else{
                    selects.add(newer);
                }
            }
        }));

        btcancel.setOnClickListener(v -> cancel());
        btok.setOnClickListener(v -> select());
    }

    private void select() {
        // With nothing picked, OK does nothing; otherwise only selects.get(0), the earliest
        // still-picked position, is run, so for selects [3, 0] that is script 3.
        if(selects.size() == 0) return;
        ThreadUtils.executeByCached(new ThreadUtils.Task<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                Scripts.runScript(mScriptList.get(selects.get(0)),null,null);
                return true;
            }

            @Override
            public void onSuccess(Boolean result) {
                if(result){
                    finish();
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {
                // Any throwable from runScript lands here and its text is toasted, while the
                // screen stays open.
                Toast.makeText(ScriptsSelectActivity.this, t.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void cancel() {
        finish();
    }
}
