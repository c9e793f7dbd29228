/*
 * Declares a floaty window whose view-creation and layout-parameter hooks both return null,
 * supplying neither a view nor window parameters.
 */
package com.privatra.autotools.core.floatytask;

import android.view.View;
import android.view.WindowManager;

import com.privatra.enhancedfloaty.FloatyService;
import com.privatra.enhancedfloaty.FloatyWindow;

public class FloatyTaskWindow extends FloatyWindow {
    @Override
    protected View onCreateView(FloatyService service) {
        return null;
    }

    @Override
    protected WindowManager.LayoutParams onCreateWindowLayoutParams() {
        return null;
    }
}
