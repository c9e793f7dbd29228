/*
 * Shows the debug server screen by inflating its layout once the base activity has finished its
 * own creation.
 */
package com.privatra.autotools.ui.debug;

import android.os.Bundle;

import com.privatra.autotools.R;
import com.privatra.ui.base.BaseActivity;

public class DebugServerActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_server);
    }
}
