package com.privatra.ui.error;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.privatra.utils.ClipboardUtil;

/**
 * 应用崩溃后显示错误信息的页面（由 CrashHandler 打开），可以复制错误、重启或退出应用。
 */
public class ErrorReportActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        final String message = intent.getStringExtra("message");
        final String error = intent.getStringExtra("error");
        setTitle("应用崩溃了");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);

        TextView messageView = new TextView(this);
        messageView.setText(message == null ? "未知错误" : message);
        messageView.setTextColor(Color.RED);
        root.addView(messageView);

        ScrollView scrollView = new ScrollView(this);
        TextView errorView = new TextView(this);
        errorView.setText(error);
        errorView.setTextIsSelectable(true);
        scrollView.addView(errorView);
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button copy = new Button(this);
        copy.setText("复制错误");
        copy.setOnClickListener(v -> {
            ClipboardUtil.setClip(this, message + "\n" + error);
            ToastUtils.showShort("已复制");
        });
        Button restart = new Button(this);
        restart.setText("重启应用");
        restart.setOnClickListener(v -> AppUtils.relaunchApp(true));
        Button exit = new Button(this);
        exit.setText("退出");
        exit.setOnClickListener(v -> exit());
        buttons.addView(copy, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(restart, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(exit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    private void exit() {
        finishAffinity();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
