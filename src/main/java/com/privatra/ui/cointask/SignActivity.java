package com.privatra.ui.cointask;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.privatra.autotools.R;

/**
 * The check-in screen (route "/script/sign"): the sign banner above the list of reward
 * activities (ActivityFragment).
 */
@Route(path = "/script/sign")
public class SignActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        setTitle(R.string.text_sign_title);
        if (savedInstanceState == null) {
            ActivityFragment activities = new ActivityFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_sign_activities, activities)
                    .commitNow();
            // the list loads nothing by itself: the activities of the config (no url)
            activities.activityListView.refreshData();
        }
    }
}
