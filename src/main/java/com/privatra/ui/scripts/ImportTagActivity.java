/*
 * Screen for editing the script source: it inflates the import-tag layout and titles the toolbar
 * from the editscriptsource string resource.
 */
package com.privatra.ui.scripts;

import android.os.Bundle;

import com.privatra.autotools.R;
import com.privatra.ui.BaseActivity;

public class ImportTagActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_import_tag);
        setToolbarTitle(getString(R.string.editscriptsource));

    }
}
