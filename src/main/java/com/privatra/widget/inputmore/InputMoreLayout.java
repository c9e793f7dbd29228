/*
 * Inflates chat_inputmore_layout into itself when constructed. A caller must then call init with
 * the action list, which finds the viewPager child and gives it an ActionsPagerAdapter built from
 * those actions.
 */
package com.privatra.widget.inputmore;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.privatra.autotools.R;

import java.util.List;

public class InputMoreLayout extends LinearLayout {
    public InputMoreLayout(Context context) {
        super(context);
        init();
    }

    public InputMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InputMoreLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.chat_inputmore_layout,this);
    }

    /**
     * Relies on the inflation done in the constructors, because the ViewPager comes from that
     * layout; calling it again installs a new adapter.
     */
    public  void  init( List<InputMoreActionUnit> actions){
        ViewPager viewPager = findViewById(R.id.viewPager);
        ActionsPagerAdapter actionsPagerAdapter = new ActionsPagerAdapter(viewPager, actions);
        viewPager.setAdapter(actionsPagerAdapter);
    }
}
