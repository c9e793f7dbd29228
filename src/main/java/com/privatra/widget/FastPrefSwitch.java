package com.privatra.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Adds no behavior; each constructor passes straight to SwitchCompat in this package.
 */
public class FastPrefSwitch extends SwitchCompat {

    public FastPrefSwitch(Context context) {
        super(context);
    }

    public FastPrefSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FastPrefSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
