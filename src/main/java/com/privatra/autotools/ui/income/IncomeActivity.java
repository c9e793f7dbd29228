/*
 * Income screen showing coin, money and total-income views, with actions for an income-rules
 * dialog, converting to money and inviting. onCreate binds each view and routes the invite button,
 * the to-money text and the description text to their handlers. Both navigation handlers read the
 * "tomoneyurl" config value: a value starting with "/" is opened as an ARouter path, and a missing
 * value falls back to the "/script/tomoney" route. The activity also serves as the refresh and
 * load-more listener for its list.
 */
package com.privatra.autotools.ui.income;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperButton;
import com.privatra.autotools.R;
import com.privatra.config.AppConfigManager;
import com.privatra.ui.base.BaseActivity;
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
    RecyclerView recyclerView;
    SuperButton btinvite;
    SmartRefreshLayout refreshLayout;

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
        // One listener object receives both pull-down refresh and load-more events from the
        // layout.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));


    }

    private void incomedescribe() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(R.string.text_income_desc)
                .content(R.string.text_income_rule_content)
                .positiveColor(0xffff0000)
                .positiveText(R.string.text_confirm)
                .show();
    }

    private void tomoney() {
        // Read on each tap, so a config change takes effect on the next click without recreating
        // the screen.
        String url = AppConfigManager.Companion.getAppconfigmanager().getKeyValue("tomoneyurl");
        if (url != null) {
            if (url.startsWith("http") || url.startsWith("action:")) {

            } else if (url.startsWith("/")) {
                // Values beginning with "/" are treated as ARouter route paths and navigated to
                // directly.
                ARouter.getInstance().build(url).navigation();
            }
        } else {
            // Used only when the key has no value; a present value that starts with neither "/",
            // "http" nor "action:" leads to no navigation.
            ARouter.getInstance().build("/script/tomoney").navigation();
        }
    }

    private void invite() {
        // Reads the same "tomoneyurl" key as tomoney and follows the same three cases.
        String url = AppConfigManager.Companion.getAppconfigmanager().getKeyValue("tomoneyurl");
        if (url != null) {
            if (url.startsWith("http") || url.startsWith("action:")) {

            } else if (url.startsWith("/")) {
                ARouter.getInstance().build(url).navigation();
            }
        } else {
            ARouter.getInstance().build("/script/tomoney").navigation();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }
}
