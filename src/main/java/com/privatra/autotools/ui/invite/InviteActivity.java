/*
 * Screen for inviting friends: it sets its layout and toolbar title, then makes the description
 * text clickable so that a tap runs showDesc.
 */
package com.privatra.autotools.ui.invite;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.privatra.autotools.R;
import com.privatra.ui.base.BaseActivity;

public class InviteActivity extends BaseActivity {

    TextView desc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        setToolbarTitle("邀请好友");

        // The lookup has to follow setContentView, because findViewById searches only the layout
        // that has already been set.
        desc = findViewById(R.id.tv_activity_invite_descibe);
        desc.setOnClickListener(v -> {
            showDesc();
        });

    }

    private void showDesc() {
        // Each tap builds a new 250 by 250 pixel ImageView with its own layout parameters.
        ImageView imageView = new ImageView(this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(250, 250);
        imageView.setLayoutParams(layoutParams);
    }
}
