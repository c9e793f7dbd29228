/*
 * Lists installed apps through AppSelectAdapter and lets the user filter them by type, select them
 * and run batch actions on the selection. init inflates the layout and wires the controls to this
 * view. Both the radio group and pull-to-refresh end in loadData, which reloads only while the
 * window is visible. Action buttons forward to the adapter's AppOperator. The search button passes
 * searchCallBack, whose results show or hide a horizontal strip of filter keys; each key's delete
 * icon calls back into the same operator with that callback.
 */
package com.privatra.autotools.core.appmanager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.privatra.autotools.R;
import com.privatra.autotools.core.widget.appmanager.AppOperator;
import com.privatra.theme.widget.ThemeColorSmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class AppManagerView extends RelativeLayout implements OnRefreshListener, View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    public static final String LOG_TAG = "AppManagerView";
    /**
     * App-type codes handed to the adapter through setCurrentshowtype; onCheckedChanged picks one
     * from the checked radio button.
     */
    public static final int APPTYPE_ALL = 0;
    public static final int APPTYPE_SYSTEM = 1;
    public static final int APPTYPE_USER = 2;
    /**
     * Starts on user apps until a radio button changes it.
     */
    private int currentapptype = APPTYPE_USER;
    /**
     * True only while onWindowVisibilityChanged last reported VISIBLE; loadData does nothing while
     * it is false.
     */
    private boolean isfore=false;
    private RecyclerView.LayoutManager layoutManager;              //布局管理器
    private AppSelectAdapter appManagerAdapter;
    private RecyclerView recyclerView;
    private RecyclerView filterrecyclerview;
    private ThemeColorSmartRefreshLayout refreshLayout;
    private RelativeLayout rl_edittool;
    HorizontalScrollView hsoperator;
    private TextView tvfanxuan, tvchoice;
    private CheckBox cball;
    private LinearLayout lledit;
    private Button tvrun, tvstop, tvbackups, tvclearcache, tvcleardate, tvexportinfo, tvuninstall, tvnoinstall, tvfrozen, tvunfrozen, tvhook;
    private RadioGroup rbgapptype;
    private RadioButton rball, rbsystem, rbuser;
    /**
     * Shared by the search button and every filter-key delete icon, so a removal can refresh or
     * hide the strip the same way a search does.
     */
    private AppOperator.SearchCallBack searchCallBack = new AppOperator.SearchCallBack() {
        @Override
        public void onFind(int size, List<String> keys) {
            // A found result with size 0 leaves the strip as it was; only onNoFind hides it.
            if (size > 0)
            {
                showFilterView(keys);
            }
        }
        @Override
        public void onNoFind() {
            hideFilterView();
        }
    };

    public AppManagerView(Context context) {
        this(context, null);
    }

    public AppManagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Takes a View visibility constant such as View.GONE and applies it to the edit row only.
     */
    public void setEditToolShow(int visiable){
        lledit.setVisibility(visiable);

    }
    /**
     * Must run before anything else uses the fields, since every view reference and the adapter
     * are assigned here.
     */
    protected void init(Context c, AttributeSet attrs) {
        inflate(c, R.layout.view_appmanager, this);

        refreshLayout = findViewById(R.id.refreshlayout);
        recyclerView = findViewById(R.id.list);
        filterrecyclerview = findViewById(R.id.filter);
        rl_edittool = findViewById(R.id.rl_appmanagertool);
        hsoperator = findViewById(R.id.hl_edit);
        cball = findViewById(R.id.cb_allselect);
        tvchoice = findViewById(R.id.tv_choice);
        lledit = findViewById(R.id.ll_edit);
        tvrun = findViewById(R.id.tv_run);
        tvstop = findViewById(R.id.tv_stop);
        tvbackups = findViewById(R.id.tv_backups);
        tvclearcache = findViewById(R.id.tv_clearcache);
        tvcleardate = findViewById(R.id.tv_cleardate);
        tvexportinfo = findViewById(R.id.tv_exportinfo);
        tvuninstall = findViewById(R.id.tv_uninstall);
        tvnoinstall = findViewById(R.id.tv_noinstall);
        tvfrozen = findViewById(R.id.tv_frozen);
        tvunfrozen = findViewById(R.id.tv_unfrozen);
        tvhook = findViewById(R.id.tv_hook);
        rbgapptype = findViewById(R.id.rbg_apptype);
        rball = findViewById(R.id.rb_all);
        rbsystem = findViewById(R.id.rb_system);
        rbuser = findViewById(R.id.rb_user);
        tvfanxuan = findViewById(R.id.tv_fanxuan);
        refreshLayout.setOnRefreshListener(this);
        rbgapptype.setOnCheckedChangeListener(this);
        tvchoice.setOnClickListener(this);
        tvrun.setOnClickListener(this);
        tvstop.setOnClickListener(this);
        tvbackups.setOnClickListener(this);
        tvclearcache.setOnClickListener(this);
        tvcleardate.setOnClickListener(this);
        tvexportinfo.setOnClickListener(this);
        tvuninstall.setOnClickListener(this);
        tvfrozen.setOnClickListener(this);
        tvunfrozen.setOnClickListener(this);
        tvnoinstall.setOnClickListener(this);
        tvhook.setOnClickListener(this);
        tvfanxuan.setOnClickListener(this);
        // Checking the box selects every app in the adapter and unchecking clears every selection.
        // The listener only fires on later toggles, so the adapter created below exists by then.
        cball.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    appManagerAdapter.allSelect();
                } else {
                    appManagerAdapter.allNotSelect();
                }
            }
        });
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        appManagerAdapter = new AppSelectAdapter(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(appManagerAdapter);
    }

    /**
     * Refreshes the list from the adapter using the current app type. Calls made while the window
     * is hidden are dropped, not queued; a later refresh or type change must reload.
     */
    public void loadData()
    {
        if(!isfore){
            return;
        }
        // Refresh state is set before the type and the load, so the adapter sees both when
        // loadDate runs.
        appManagerAdapter.setRefreshState(true);
        appManagerAdapter.setCurrentshowtype(currentapptype, false);
        appManagerAdapter.loadDate();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Any value other than VISIBLE, including INVISIBLE and GONE, counts as not in front.
        if (visibility == VISIBLE){
            isfore=true;
        }else {
            isfore=false;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadData();
        // Ends the pull-to-refresh animation after a 1000 ms delay, whether or not the adapter has
        // finished loading.
        refreshLayout.finishRefresh(1000);
    }

    /**
     * Maps the clicked view's id to its action; an id matching none of the branches is ignored.
     */
    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.tv_run) {
            launchapp();
        }  else if (id == R.id.tv_stop) {
            stopapp();
        }  else if (id == R.id.tv_uninstall) {
            uninstall();
        }  else if (id == R.id.tv_noinstall) {
            noinstall();
        }  else if (id == R.id.tv_launchactivity) {
            launchapp();
        }  else if (id == R.id.tv_backups) {
            backups();
        }  else if (id == R.id.tv_clearcache) {
            clearcache();
        }  else if (id == R.id.tv_cleardate) {
            cleardate();
        }  else if (id == R.id.tv_exportinfo) {
            exportinfo();
        }  else if (id == R.id.tv_frozen) {
            frozen();
        }  else if (id == R.id.tv_unfrozen) {
            unfrozen();
        }  else if (id == R.id.tv_hook) {
            hookapp();
        }  else if (id == R.id.tv_fanxuan) {
            // Flips the selection of each app in the adapter.
            appManagerAdapter.invertSelect();
        }else if (id == R.id.tv_choice) {
            appManagerAdapter.showSearch(searchCallBack);
        }
    }

    /**
     * Posted to the UI thread so the view is changed there whatever thread the search callback
     * runs on.
     */
    private void hideFilterView() {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                filterrecyclerview.setVisibility(View.GONE);
            }
        });
    }

    private void showFilterView(final List<String> keys) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                filterrecyclerview.setVisibility(View.VISIBLE);
                // A new horizontal layout manager and a new FilterAdapter are set on each call, so
                // the strip shows exactly the keys of the latest result.
                filterrecyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                filterrecyclerview.setAdapter(new FilterAdapter(keys));
            }
        });
    }

    /**
     * Each action below passes straight to the adapter's AppOperator, which works on the adapter's
     * current selection.
     */
    private void unfrozen() {
        appManagerAdapter.getAppOperator().unfrozen();
    }

    private void frozen() {
        appManagerAdapter.getAppOperator().frozen();

    }

    private void cleardate() {
        appManagerAdapter.getAppOperator().cleardate();
    }

    private void clearcache() {
        appManagerAdapter.getAppOperator().clearcache();
    }

    private void backups() {
        appManagerAdapter.getAppOperator().backups();
    }

    private void noinstall() {
        appManagerAdapter.getAppOperator().noinstall();
    }

    private void uninstall() {
        appManagerAdapter.getAppOperator().uninstall();
    }

    private void autoinstallapp() {
        appManagerAdapter.getAppOperator().autoinstallapp();
    }

    private void stopapp() {
        appManagerAdapter.getAppOperator().stopapp();
    }

    private void exportinfo() {
        appManagerAdapter.getAppOperator().exportinfo();
    }

    private void launchapp() {
        appManagerAdapter.getAppOperator().launchapp();
    }

    private void hookapp() {
        appManagerAdapter.getAppOperator().hookapp();
        ToastUtils.getDefaultMaker();
        // Besides forwarding to the operator, shows the text_test_not_open message as a long
        // toast.
        ToastUtils.showLong(R.string.text_test_not_open);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Picks the type from the checked button; an id not listed keeps the previous type. The
        // list is reloaded in either case.
        if (checkedId == R.id.rb_all) {
            currentapptype = APPTYPE_ALL;
        }
        else if (checkedId == R.id.rb_system) {
            currentapptype = APPTYPE_SYSTEM;
        }
        else if (checkedId == R.id.rb_user) {
            currentapptype = APPTYPE_USER;
        }
        loadData();
    }

    /**
     * One row per filter key, showing the key and a delete icon.
     */
    private class FilterAdapter extends RecyclerView.Adapter<FilterViewHolder> {
        private List<String> data;

        public FilterAdapter(List<String> data) {
            this.data = data;
        }

        @Override
        public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FilterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_filter, parent, false));
        }

        @Override
        public void onBindViewHolder(FilterViewHolder holder, int position) {
            // The delete icon removes the key at this row's bind-time position and passes
            // searchCallBack, so the operator's follow-up result redraws or hides the strip.
            holder.im_delete.setOnClickListener(v -> {
                appManagerAdapter.getAppOperator().removeFilter(data.get(position), searchCallBack);
            });
            holder.tv_key.setText(data.get(position));
        }

        @Override
        public int getItemCount() {
            // A null key list gives zero rows instead of an exception.
            return data == null ? 0 : data.size();
        }
    }

    private class FilterViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_key;
        public ImageView im_delete;

        public FilterViewHolder(View view) {
            super(view);
            tv_key = view.findViewById(R.id.tv_key);
            im_delete = view.findViewById(R.id.im_delete);
        }
    }

}
