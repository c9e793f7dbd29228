package com.privatra.autotools.core.widget;

import android.app.Activity;

import com.blankj.utilcode.util.BarUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.privatra.autotools.R;

/**
 * Bottom sheet with the permissions scripts run on (accessibility, floating window, screen
 * capture, ...), one switch each; opened by event 35 over the activity on top.
 */
public class ScriptPermissionPopup extends BottomPopupView {

    public ScriptPermissionPopup(Activity activity) {
        super(activity);
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight() - BarUtils.getActionBarHeight();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_app_permission;
    }
}
