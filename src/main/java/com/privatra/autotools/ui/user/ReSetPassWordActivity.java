/*
 * Shows the password reset layout as a plain AppCompatActivity, with no further setup in code.
 */
package com.privatra.autotools.ui.user;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.privatra.autotools.R;

public class ReSetPassWordActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_set_pass_word);
    }
}
