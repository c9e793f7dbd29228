/*
 * SeekBar subclass that declares fields for a SharedPreferences, a key and a default value. The
 * constructors shown leave these at null, null and 0.
 */
package com.privatra.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

public class PrefSeekBar extends AppCompatSeekBar {
    private SharedPreferences mSharedPreferences;
    private String mPrefKey;
    private int mDefaultValue;

    public PrefSeekBar(Context context) {
        super(context);
    }

    public PrefSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Like the other two constructors, this one only forwards to AppCompatSeekBar.
     */
    public PrefSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
