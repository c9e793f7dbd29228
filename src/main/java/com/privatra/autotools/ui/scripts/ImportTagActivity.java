/*
 * Shows a screen built entirely from its layout resource plus a fixed toolbar title; any behaviour
 * comes from the views in that layout.
 */
package com.privatra.autotools.ui.scripts;

import android.os.Bundle;

import com.privatra.autotools.R;
import com.privatra.ui.base.BaseActivity;

public class ImportTagActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_import_tag);
        setToolbarTitle("编辑工具源");
    }
}
