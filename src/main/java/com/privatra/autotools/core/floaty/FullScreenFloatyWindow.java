/*
 * Base class for floaty windows that fill the screen.
 */
package com.privatra.autotools.core.floaty;

import android.graphics.PixelFormat;
import android.view.WindowManager;

import com.privatra.floaty.FloatyWindow;

public abstract class FullScreenFloatyWindow extends FloatyWindow {

    /**
     * Uses MATCH_PARENT both ways, FLAG_LAYOUT_NO_LIMITS so the window may extend past the screen
     * edges, and a translucent format. The window type comes from getWindowType.
     */
    @Override
    protected WindowManager.LayoutParams onCreateWindowLayoutParams() {
        return new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                getWindowType(),
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, PixelFormat.TRANSLUCENT);
    }


}
