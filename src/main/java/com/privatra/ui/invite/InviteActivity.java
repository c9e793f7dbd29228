/*
 * Shows the invite screen with its toolbar title and makes the description text clickable. A click
 * calls showDesc, which builds an ImageView and gives it layout parameters.
 */
package com.privatra.ui.invite;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.privatra.autotools.R;
import com.privatra.ui.BaseActivity;

public class InviteActivity extends BaseActivity {
    TextView desc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        setToolbarTitle(getString(R.string.invitefriend));
        desc = findViewById(R.id.tv_activity_invite_descibe);
        desc.setOnClickListener(view -> showDesc());
    }

    private void showDesc() {
        ImageView imageView = new ImageView(this);
        // ViewGroup.LayoutParams takes raw pixels, so 250 by 250 is not scaled for screen density.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(250, 250);
        imageView.setLayoutParams(params);


    }
}
