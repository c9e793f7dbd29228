package com.privatra.autotools.core.ui.activity;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.privatra.autotools.R;
import com.privatra.autotools.runtime.api.Console;

/**
 * The script log: every line the scripts and the engine wrote, newest at the bottom, growing
 * while the screen is open. "清空" clears it.
 */
public class LogActivity extends AppCompatActivity implements Console.LogListener {

    private TextView mLogText;
    private ScrollView mScroll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log);
        setTitle(R.string.text_log);
        mLogText = findViewById(R.id.log_text);
        mScroll = findViewById(R.id.log_scroll);
        findViewById(R.id.log_clear).setOnClickListener(v -> Console.clearAll());
        StringBuilder sb = new StringBuilder();
        for (String line : Console.getLines()) {
            sb.append(line).append('\n');
        }
        mLogText.setText(sb);
        scrollToEnd();
        Console.addLogListener(this);
    }

    @Override
    protected void onDestroy() {
        Console.removeLogListener(this);
        super.onDestroy();
    }

    @Override
    public void onNewLine(String line) {
        runOnUiThread(() -> {
            mLogText.append(line + "\n");
            scrollToEnd();
        });
    }

    @Override
    public void onCleared() {
        runOnUiThread(() -> mLogText.setText(""));
    }

    private void scrollToEnd() {
        mScroll.post(() -> mScroll.fullScroll(ScrollView.FOCUS_DOWN));
    }
}
