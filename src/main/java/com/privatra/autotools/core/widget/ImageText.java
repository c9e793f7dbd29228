package com.privatra.autotools.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.privatra.widget.ImageTextView;

/**
 * The icon-over-title button of the invite screen and the script holders (styleable ImageText):
 * the widget.ImageTextView under the name its callers import, with the title set by setText.
 */
public class ImageText extends ImageTextView {

    public ImageText(Context context) {
        super(context);
    }

    public ImageText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text) {
        setTitle(text);
    }
}
