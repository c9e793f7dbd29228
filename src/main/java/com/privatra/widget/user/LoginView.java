/*
 * Inflates view_login into itself; both constructors end in initview, which builds the same tree
 * and reads nothing from the attributes.
 */
package com.privatra.widget.user;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.privatra.autotools.R;

public class LoginView extends FrameLayout {

    public LoginView(Context context) {
        super(context);
        initview(null);
    }

    public LoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(attrs);
    }

    private void initview(AttributeSet attrs){
        initlayout();
    }

    private void initlayout(){
        inflate(getContext(), R.layout.view_login,this);
    }

}
