/*
 * FrameLayout subclass with only the two standard constructors, one for creation in code and one
 * for inflation from XML attributes; it adds no behaviour of its own.
 */
package com.privatra.ui.autoclick;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AutoCLickCreateView extends FrameLayout {



    public AutoCLickCreateView(@NonNull Context context) {
        super(context);

    }

    public AutoCLickCreateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
