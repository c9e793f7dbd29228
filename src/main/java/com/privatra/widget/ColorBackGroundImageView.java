/*
 * Image view whose three constructors each call setColorBackGround after the superclass setup. The
 * method body is empty here, so any background behavior comes from a subclass that overrides it.
 */
package com.privatra.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ColorBackGroundImageView extends AppCompatImageView {
    public ColorBackGroundImageView(Context context) {
        super(context);
        setColorBackGround();
    }

    public ColorBackGroundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorBackGround();
    }

    public ColorBackGroundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setColorBackGround();
    }

    /**
     * Public and non-final, so it can be overridden. An override runs during construction, before
     * the subclass's field initializers.
     */
    public void setColorBackGround() {
    }

}
