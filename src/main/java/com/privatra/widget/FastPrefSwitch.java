/*
 * Switch widget type that layouts can use under its own name. Layout inflation calls the
 * two-argument constructor.
 */
package com.privatra.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * Adds no behavior; each constructor passes straight to SwitchCompat.
 */
public class FastPrefSwitch extends SwitchCompat {

    public FastPrefSwitch(Context context) {
        super(context);
    }

    public FastPrefSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * defStyleAttr names a theme attribute that supplies the default styling.
     */
    public FastPrefSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
