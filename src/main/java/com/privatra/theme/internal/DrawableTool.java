/*
 * Tints a copy of a drawable with one solid color, leaving the original untouched.
 */
package com.privatra.theme.internal;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public class DrawableTool {

    /**
     * 返回用给定颜色着色的 drawable 副本，无法复制时返回 null
     */
    public static Drawable filterDrawableColor(Drawable drawable, int color) {

        if (drawable != null && drawable.getConstantState() != null) {
            // mutate() keeps the tint off other drawables sharing this constant state; SRC_IN
            // keeps each pixel's alpha but replaces its color.
            Drawable drawableCopy = drawable.getConstantState().newDrawable().mutate();
            drawableCopy.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            return drawableCopy;
        }

        return null;
    }
}
