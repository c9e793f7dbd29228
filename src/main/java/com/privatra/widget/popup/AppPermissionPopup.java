/*
 * Shows the fixed permission layout in a bottom sheet with no behaviour of its own, capping its
 * height at the library default minus the action bar height.
 */
package com.privatra.widget.popup;

import android.content.Context;

import com.blankj.utilcode.util.BarUtils;
import com.privatra.autotools.R;
import com.lxj.xpopup.core.BottomPopupView;

public class AppPermissionPopup extends BottomPopupView {


    public AppPermissionPopup(Context context) {
        super(context);
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight()- BarUtils.getActionBarHeight();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_app_permission;
    }
}
