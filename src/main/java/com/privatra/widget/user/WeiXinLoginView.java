/*
 * Inflates view_login_weixin into itself from either constructor and adds no behaviour beyond the
 * layout.
 */
package com.privatra.widget.user;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.privatra.autotools.R;

public class WeiXinLoginView extends FrameLayout {

    public WeiXinLoginView(Context context) {
        super(context);
        initview();
    }

    public WeiXinLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview();
    }

    private void initview(){
        inflate(getContext(),R.layout.view_login_weixin,this);
    }
}
