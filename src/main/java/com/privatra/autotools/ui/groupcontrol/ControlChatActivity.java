/*
 * Placeholder activity that only forwards creation to its superclass and sets no layout.
 */
package com.privatra.autotools.ui.groupcontrol;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ControlChatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
