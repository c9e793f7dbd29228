package com.privatra.widget.message;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The notifications inbox: a screen that holds the NotificationFragment list.
 */
public class NotificationActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("通知");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new NotificationFragment())
                    .commit();
        }
    }
}
