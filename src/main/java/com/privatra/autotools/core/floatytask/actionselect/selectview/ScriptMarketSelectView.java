/*
 * Horizontal LinearLayout that inflates view_action_list into itself and implements ActionSelecter
 * with fixed answers: type 0, a null name and a null selection view. The one- and two-argument
 * constructors chain down to the three-argument one, passing null attributes and -1 as
 * defStyleAttr, so init runs exactly once per instance.
 */
package com.privatra.autotools.core.floatytask.actionselect.selectview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.privatra.autotools.R;
import com.privatra.autotools.core.floatytask.actionselect.ActionSelecter;

public class ScriptMarketSelectView extends LinearLayout implements ActionSelecter {
    public ScriptMarketSelectView(Context context) {

        this(context,null);
    }

    public ScriptMarketSelectView(Context context, AttributeSet attrs) {
        this(context, attrs,-1);
    }

    public ScriptMarketSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        setOrientation(LinearLayout.HORIZONTAL);
        inflate(getContext(),R.layout.view_action_list,this);
    }
    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public View getSelectVew() {
        return null;
    }

}
