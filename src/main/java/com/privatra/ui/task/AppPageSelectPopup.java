/*
 * Shows a bottom sheet that hosts an AppPageSelectView for picking an app activity. The view loads
 * app data when the sheet is created. A chosen ActivityInfo goes to the caller's callback, if
 * there is one, and the sheet then closes. The save button is hidden, because picking an entry is
 * the confirmation, and cancel simply dismisses.
 */
package com.privatra.ui.task;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.privatra.autotools.R;
import com.privatra.autotools.core.widget.AppPageSelectView;
import com.privatra.utils.Callback;
import com.lxj.xpopup.core.BottomPopupView;

public class AppPageSelectPopup extends BottomPopupView {
    Callback<ActivityInfo> callback;
    private boolean loaddata=false;
    AppPageSelectView appPageSelectView;
    public AppPageSelectPopup(@NonNull Context context, Callback<ActivityInfo> callback) {
        super(context);
        this.callback=callback;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.bt_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.bt_save).setVisibility(View.GONE);
        TextView tvtitle = findViewById(R.id.tv_title);
        tvtitle.setText("应用页面选择");
        appPageSelectView=findViewById(R.id.apppageselect);
        appPageSelectView.setCallback(new Callback<ActivityInfo>() {
            @Override
            public void call(ActivityInfo activityInfo) {
                if (callback!=null){
                    callback.call(activityInfo);
                }
                dismiss();
            }
        });
        appPageSelectView.loadAppdata();
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at the app screen height minus the status bar, so it can grow almost to
        // full screen without covering that bar.
        return ScreenUtils.getAppScreenHeight()- BarUtils.getStatusBarHeight();
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.float_apppage;
    }
}
