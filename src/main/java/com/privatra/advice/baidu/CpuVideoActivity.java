/*
 * Hosts a Baidu CpuAdView content feed that fills a container in this screen, launched by route or
 * by the start helpers, which put the app id and a toolbar flag into the intent. onCreate takes
 * the id from the intent, falls back to the app config, and finishes if neither has one. The later
 * lifecycle callbacks and the back key are then forwarded to the ad view.
 */
package com.privatra.advice.baidu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.mobads.CpuAdView;
import com.privatra.autotools.R;
import com.privatra.config.AppConfigManager;
import com.privatra.theme.widget.ThemeColorToolbar;

@Route(path = "/common/baiducpuvideo")
public class CpuVideoActivity extends AppCompatActivity {

    private RelativeLayout mVideoContainer;
    private CpuAdView mCpuView;

    /**
     * 媒体ID
     */
    private static String APP_ID;

    /**
     * Fixed channel handed to every CpuAdView this screen builds; no launch path can change it.
     */
    private static final int CHANNEL_ID = 1085;
    private Boolean showToolbar = true;

    /**
     * Reads the id from config at call time; if it is null, onCreate repeats the config lookup
     * before giving up.
     */
    public static void start(Context context) {
        String appid = AppConfigManager.INSTANCE.getAdvice().getBaidu().getAppid();
        context.startActivity(new Intent(context, CpuVideoActivity.class)
                .putExtra("baiduappid", appid).putExtra("showtoolbar", true));
    }
    public static void start(Context context,String baiduappid) {
        context.startActivity(new Intent(context, CpuVideoActivity.class)
                .putExtra("baiduappid",baiduappid).putExtra("showtoolbar", true));
    }

    /**
     * Passing false keeps the toolbar as the action bar but hides it, so the up arrow is not
     * visible.
     */
    public static void start(Context context,String baiduappid,boolean showtoolbar) {
        context.startActivity(new Intent(context, CpuVideoActivity.class)
                .putExtra("baiduappid",baiduappid).putExtra("showtoolbar", showtoolbar));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // APP_ID is static, so each new instance overwrites it before building its own ad view.
        APP_ID = getIntent().getStringExtra("baiduappid");
        // Finishing and returning here skips setContentView, leaving mCpuView null, which is why
        // the lifecycle methods check for null.
        if (APP_ID == null){
            if (( APP_ID =AppConfigManager.INSTANCE.getAppConfig().getAdvice().getBaidu().getAppid())==null){
                finish();
                return;
            }
        }
        // Defaults to true when the extra is absent, e.g. a route launch with no extras.
        showToolbar =getIntent().getBooleanExtra("showtoolbar", true);
        setContentView(R.layout.cpu_video_main);
        ThemeColorToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (!showToolbar){
            toolbar.setVisibility(View.GONE);
        }
        mVideoContainer = findViewById(R.id.cpu_video_container);

        mCpuView = new CpuAdView(this, APP_ID, CHANNEL_ID);
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
        // The view already matches the parent in both directions, so centering only matters if the
        // container measures it smaller.
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        mVideoContainer.addView(mCpuView, params);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null here means onCreate finished early for lack of an app id.
        if (mCpuView != null) {
            mCpuView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mCpuView != null) {
            mCpuView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCpuView != null) {
            mCpuView.onDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The ad view gets the first chance to consume the key; only when it returns false does
        // normal handling, such as closing on back, run.
        if (mCpuView.onKeyBackDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation closes the screen; every item is reported as handled, including ones that
        // do nothing.
        if (item.getItemId() == android.R.id.home) finish();
        return true;
    }
}
