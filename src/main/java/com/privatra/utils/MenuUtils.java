/*
 * Tints the icon of every item in a menu with one color. It recurses into submenus, so nested
 * items get the same tint.
 */
package com.privatra.utils;

import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.core.graphics.drawable.DrawableCompat;

public class MenuUtils {
    public static void setMenuIconColor(Menu menu, int color) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            Drawable icon = item.getIcon();
            if (icon != null) {
                // Items whose getIcon returns null are skipped and get no tint.
                DrawableCompat.setTint(icon, color);
            }
            SubMenu subMenu = item.getSubMenu();
            if (subMenu != null) {
                // The recursion works because SubMenu is a Menu, and its depth follows the menu's
                // nesting.
                setMenuIconColor(subMenu, color);
            }
        }
    }
}
