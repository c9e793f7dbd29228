/*
 * A FrameLayout that inflates the view_ui_script_view layout into itself when constructed, so that
 * layout's views become its children; both constructors run the same setup.
 */
package com.privatra.autotools.ui.uiedit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.privatra.autotools.R;

public class UIScriptEditView extends FrameLayout {


    public UIScriptEditView(Context context) {
        super(context);
        initView(null);
    }

    public UIScriptEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    private void initView(final AttributeSet attrs) {
        inflate(getContext(), R.layout.view_ui_script_view, this);
    }
}
