/*
 * A frame layout that fills itself with the script preference layout; both constructors inflate it
 * straight away, so it works whether built from code or XML.
 */
package com.privatra.autotools.ui.scriptpref;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.privatra.autotools.R;

public class ScriptPrefView extends FrameLayout {

    public ScriptPrefView(Context context) {
        super(context);
        initView();
    }

    public ScriptPrefView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void initView(){
        // Passing this as the root attaches the inflated layout as this view's child.
        inflate(getContext(),R.layout.view_scriptpref,this);
    }
}
