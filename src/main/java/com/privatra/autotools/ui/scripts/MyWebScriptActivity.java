/*
 * Lists the current user's cloud scripts. The screen is built in code rather than from a layout. A
 * vertical linear layout holds a themed toolbar above the script list view, and the list view
 * starts its own data load when it is constructed.
 */
package com.privatra.autotools.ui.scripts;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.privatra.autotools.R;
import com.privatra.theme.widget.ThemeColorToolbar;
import com.privatra.ui.base.BaseActivity;

public class MyWebScriptActivity extends BaseActivity {
    LinearLayout linearLayout;
    ThemeColorToolbar toolbar;
    MyWebScriptListView myWebScriptListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        toolbar = new ThemeColorToolbar(this);
        toolbar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        // The id is set before setContentView, and setToolbarTitle is called last, so the toolbar
        // is already in the view hierarchy when the title is applied.
        toolbar.setId(R.id.toolbar);
        linearLayout.addView(toolbar);
        myWebScriptListView = new MyWebScriptListView(this);
        myWebScriptListView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        // As the second child with MATCH_PARENT height, the list takes the space left below the
        // toolbar.
        linearLayout.addView(myWebScriptListView);
        setContentView(linearLayout);
        setToolbarTitle("我的云脚本");
    }
}
