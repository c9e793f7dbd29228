/*
 * A FrameLayout subclass that adds nothing beyond the two constructors used from code and from XML
 * inflation.
 */
package com.privatra.ui.usage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ScriptUsageView extends FrameLayout {

    public ScriptUsageView(Context context) {
        super(context);
    }

    public ScriptUsageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
