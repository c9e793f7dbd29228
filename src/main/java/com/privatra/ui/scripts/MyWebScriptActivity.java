/*
 * Builds the cloud-script screen in code: a full-size vertical LinearLayout holds a themed toolbar
 * above a MyWebScriptListView, which loads and shows the scripts itself.
 */
package com.privatra.ui.scripts;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.privatra.autotools.R;
import com.privatra.theme.widget.ThemeColorToolbar;
import com.privatra.ui.BaseActivity;

public class MyWebScriptActivity extends BaseActivity {


    LinearLayout linearLayout;
    MyWebScriptListView myWebScriptListView;
    ThemeColorToolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


        toolbar = new ThemeColorToolbar(this);
        toolbar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The toolbar gets the id R.id.toolbar and is added before setContentView; setToolbarTitle
        // runs only after the layout is set.
        toolbar.setId(R.id.toolbar);
        linearLayout.addView(toolbar);


        myWebScriptListView = new MyWebScriptListView(this);
        linearLayout.addView(myWebScriptListView);

        setContentView(linearLayout);
        setToolbarTitle("我的云脚本");

    }

}
