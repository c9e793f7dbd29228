/*
 * Sets up the income screen by binding its text views, tab layout, invite button, refresh layout
 * and list, and wiring clicks to three actions. The income-description link opens a rule dialog.
 * The convert-to-money link and the invite button both route through ARouter using the configured
 * tomoneyurl value. The activity is itself the refresh and load-more listener, so pull and load
 * gestures call its onRefresh and onLoadMore.
 */
package com.privatra.ui.income;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperButton;
import com.privatra.autotools.R;
import com.privatra.config.AppConfigManager;
import com.privatra.ui.BaseActivity;
import com.privatra.widget.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class IncomeActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    TextView tvcoin;
    TextView tvmoney;
    TextView tvincomedescribe;
    TextView tvtomoney;
    TextView tvtag;
    TextView tvsumincome;
    SlidingTabLayout tab;
    SuperButton btinvite;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income);
        setToolbarTitle(getString(R.string.text_my_income));
        tvcoin = findViewById(R.id.tv_coin);
        tvmoney = findViewById(R.id.tv_money);
        tvincomedescribe = findViewById(R.id.tv_income_descibe);
        tvtomoney = findViewById(R.id.tv_tomoney);
        tvtag = findViewById(R.id.tv_tag);
        tvsumincome = findViewById(R.id.tv_sumincome);
        tab = findViewById(R.id.tab);
        btinvite = findViewById(R.id.bt_invite);
        btinvite.setOnClickListener(view -> invite());
        tvtomoney.setOnClickListener(view -> tomoney());
        tvincomedescribe.setOnClickListener(view -> incomedescribe());
        refreshLayout = findViewById(R.id.refreshlayout);
        recyclerView = findViewById(R.id.rv_data);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

    }

    private void incomedescribe() {
        // Shows a one-button dialog with the income rules text, and the confirm button only closes
        // it.
        new MaterialDialog.Builder(this)
                .title(R.string.text_income_desc)
                .content(R.string.text_income_rule_content)
                .positiveColor(0xffff0000)
                .positiveText(R.string.confirm)
                .show();
    }


    private void tomoney() {
        String tomoneyurl = AppConfigManager.INSTANCE.getKeyValue("tomoneyurl");
        if (tomoneyurl != null) {
            if (!tomoneyurl.startsWith("http")) {
                if (!tomoneyurl.startsWith("action:")) {
                    if (tomoneyurl.startsWith("/")) {
                        ARouter.getInstance().build(tomoneyurl).navigation();
                    }
                }
            }
        } else {
            ARouter.getInstance().build("/script/tomoney").navigation();
        }

    }

    private void invite() {
        // Applies the same routing rule as tomoney to the same tomoneyurl key, so both controls
        // lead to the same destination.
        String tomoneyurl = AppConfigManager.INSTANCE.getKeyValue("tomoneyurl");
        if (tomoneyurl != null) {
            if (!tomoneyurl.startsWith("http")) {
                if (!tomoneyurl.startsWith("action:")) {
                    if (tomoneyurl.startsWith("/")) {
                        ARouter.getInstance().build(tomoneyurl).navigation();
                    }
                }
            }
        } else {
            ARouter.getInstance().build("/script/tomoney").navigation();
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }
}
