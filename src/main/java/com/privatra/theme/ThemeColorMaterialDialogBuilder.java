package com.privatra.theme;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 按钮和控件使用主题色的 MaterialDialog.Builder。
 */
public class ThemeColorMaterialDialogBuilder extends MaterialDialog.Builder {

    public ThemeColorMaterialDialogBuilder(Context context) {
        super(context);
        int color = ThemeColorManager.getColorPrimary();
        positiveColor(color);
        negativeColor(color);
        neutralColor(color);
        widgetColor(color);
    }
}
