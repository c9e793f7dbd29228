/*
 * XPopup view for managing the debug server: it inflates popup_debug_server_manage, wires the
 * close icon to dismiss the popup, and limits its height so it stays clear of the status bar.
 */
package com.privatra.autotools.core.debug;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.privatra.autotools.R;
import com.lxj.xpopup.core.BasePopupView;

@SuppressLint("ViewConstructor")
public class DebugServerManagePopup extends BasePopupView {
    public DebugServerManagePopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The close icon must exist in the layout; a null lookup would throw here.
        findViewById(R.id.im_close).setOnClickListener(v -> dismiss());
    }

    @Override
    protected int getMaxHeight() {
        // Example: an app screen height of 2340 and a status bar of 80 give a maximum height of
        // 2260.
        return ScreenUtils.getAppScreenHeight() - BarUtils.getStatusBarHeight();
    }

    @Override
    protected int getPopupLayoutId() {
        return R.layout.popup_debug_server_manage;
    }
}
