/*
 * A horizontal LinearLayout that inflates a list layout into itself and offers itself as an
 * ActionSelecter, with a fixed display name and type code 5. It holds no data and takes no input.
 */
package com.privatra.autotools.core.taskbinder.actionselect.selectview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.privatra.autotools.R;
import com.privatra.autotools.core.taskbinder.actionselect.ActionSelecter;

public class ScriptMarketSelectView extends LinearLayout implements ActionSelecter {

    public ScriptMarketSelectView(Context context) {
        this(context, null);
    }

    public ScriptMarketSelectView(Context context, AttributeSet attrs) {
        // Both shorter constructors end in the three-argument one, so init() runs exactly once.
        this(context, attrs, -1);
    }

    public ScriptMarketSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        inflate(getContext(), R.layout.view_action_list, this);
    }

    @Override
    public String getName() {
        return "脚本市场";
    }

    @Override
    public View getSelectVew() {
        // Returns the view itself as the content to show for this selecter.
        return this;
    }

    @Override
    public int getType() {
        return 5;
    }

}
