/*
 * Screen that shows the debug-server layout under the toolbar title 设备控制; the activity itself only
 * sets the content view and the title.
 */
package com.privatra.autotools.core.debug;

import android.os.Bundle;

import com.privatra.autotools.R;
import com.privatra.ui.BaseActivity;

public class GroupControlActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_server);
        setToolbarTitle("设备控制");
    }
}
