/*
 * Shows a collapsible panel, built on ExpandableListDataView, that lists running scripts through
 * RunningTaskAdapter. Its header shows the running count and a close-all label. It registers with
 * EventBus when its view is created and unregisters on detach. Each ScriptExecutionEvent refreshes
 * the count half a second later. The adapter loads data only while the panel is expanded, and each
 * toggle pushes the expanded state into it.
 */
package com.privatra.autotools.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ThreadUtils;
import com.privatra.autotools.core.auto.DeveloperAutoJs;
import com.privatra.autotools.core.script.Scripts;
import com.privatra.autotools.core.widget.scrtiprecyclerview.RunningTaskAdapter;
import com.privatra.autotools.engine.ScriptExecutionEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RunningTasksView extends ExpandableListDataView {
    TextView shownumber;
    RunningTaskAdapter runadapter;
    TextView allclose;

    public RunningTasksView(@NonNull Context context) {
        super(context);
    }

    public RunningTasksView(@NonNull Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public void onCreateView() {
        // This registration pairs with the unregister in onDetachedFromWindow.
        EventBus.getDefault().register(this);
        super.onCreateView();
        runadapter = new RunningTaskAdapter();
        shownumber = new TextView(getContext());
        // The count is formatted like "3 个  ", and the trailing spaces separate it from the
        // close-all label in the same scroll row.
        shownumber.setText(String.format("%d 个  ",DeveloperAutoJs.getInstance().getScriptEngineService().getScriptExecutionSize()));
        horizontalScrollView.addView(shownumber);
        allclose = new TextView(getContext());
        allclose.setText("全部关闭");
        allclose.setOnClickListener(v -> allclose());
        horizontalScrollView.addView(allclose);

    }

    @Override
    public void toggleEpandableState() {
        super.toggleEpandableState();
        // Keeps the adapter in step with the panel state. This relies on runadapter having been
        // created in onCreateView.
        runadapter.setState(expandable);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    private void allclose() {
        // Bound to the close-all label's click listener in onCreateView.
        Scripts.stopAllandToast(100);
    }

    @Override
    public String getTitle() {
        return "运行中的任务";
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return runadapter;
    }

    @Override
    protected void loadData() {
        // A collapsed panel skips loading, so the adapter fetches data only while its rows can be
        // seen.
        if (expandable) {
            runadapter.loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScriptExecution(ScriptExecutionEvent event) {
        //更新运行的任务数
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                shownumber.setText(String.format("%d 个  ",DeveloperAutoJs.getInstance().getScriptEngineService().getScriptExecutionSize()));
            }
        },500);
    }
}
