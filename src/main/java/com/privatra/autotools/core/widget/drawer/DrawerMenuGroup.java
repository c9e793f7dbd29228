package com.privatra.autotools.core.widget.drawer;

import androidx.annotation.StringRes;

/**
 * A header row that only shows a title.
 */
public class DrawerMenuGroup extends DrawerMenuItem {

    public DrawerMenuGroup(@StringRes int title) {
        super(0, 0, title, 0, null, false);
    }
}
