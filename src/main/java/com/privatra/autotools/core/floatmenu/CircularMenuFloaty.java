package com.privatra.autotools.core.floatmenu;

import android.view.View;

import com.privatra.floaty.FloatyService;

/**
 * Builds the two parts of a {@link CircularMenuWindow}: the floating button that stays on screen
 * and the menu of items that opens around it.
 */
public interface CircularMenuFloaty {

    View inflateActionView(FloatyService service, CircularMenuWindow window);

    CircularActionMenu inflateMenuItems(FloatyService service, CircularMenuWindow window);
}
