package com.privatra.ui.webview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.privatra.autotools.R;
import com.privatra.config.AppConfigManager;
import com.privatra.config.bean.config.AppConfig;
import com.privatra.theme.widget.ThemeColorToolbar;

/**
 * 在应用内用 WebView 打开一个网址，标题栏显示给定的标题。
 */
public class BaseWebActivity extends AppCompatActivity {

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_HIDE_TOOLBAR = "hidetoolbar";
    public static final String EXTRA_JAVASCRIPT = "javascript";

    private WebView mWebView;
    private ProgressBar mProgressBar;

    public static void browerurl(Context context, String title, String url) {
        browerurl(context, title, url, false, true);
    }

    public static void browerurl(Context context, String title, String url, boolean hideToolbar) {
        browerurl(context, title, url, hideToolbar, true);
    }

    /**
     * @param hideToolbar      为 true 时不显示标题栏
     * @param javaScriptEnabled 页面是否可以运行 JavaScript
     */
    public static void browerurl(Context context, String title, String url, boolean hideToolbar, boolean javaScriptEnabled) {
        Intent intent = new Intent(context, BaseWebActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_HIDE_TOOLBAR, hideToolbar);
        intent.putExtra(EXTRA_JAVASCRIPT, javaScriptEnabled);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 问题反馈页面。
     */
    public static void browerfeedback(Context context) {
        String url = AppConfigManager.INSTANCE.getKeyValue("qqproducturl");
        browerurl(context, "问题反馈", url != null ? url : "https://support.qq.com/products/YOUR_PRODUCT_ID", false, true);
    }

    /**
     * 隐私政策页面。
     */
    public static void browerprivacypolicy(Context context) {
        AppConfig appConfig = AppConfigManager.INSTANCE.getAppConfig();
        browerurl(context, context.getString(R.string.text_user_privacy), appConfig != null ? appConfig.getPrivacy() : null, false, false);
    }

    /**
     * 用户协议页面。
     */
    public static void broweruseragreement(Context context) {
        AppConfig appConfig = AppConfigManager.INSTANCE.getAppConfig();
        browerurl(context, context.getString(R.string.text_serviceagreement), appConfig != null ? appConfig.getAnnounce() : null, false, false);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String title = intent.getStringExtra(EXTRA_TITLE);
        String url = intent.getStringExtra(EXTRA_URL);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        boolean hideToolbar = intent.getBooleanExtra(EXTRA_HIDE_TOOLBAR, false);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // 主题自带标题栏时用它
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(true);
            if (hideToolbar) {
                actionBar.hide();
            }
        } else if (!hideToolbar) {
            ThemeColorToolbar toolbar = new ThemeColorToolbar(this);
            toolbar.setId(R.id.toolbar);
            toolbar.setTitle(title);
            toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
            root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        mProgressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        root.addView(mProgressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(intent.getBooleanExtra(EXTRA_JAVASCRIPT, true));
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String scheme = request.getUrl().getScheme();
                // 只在页面里打开网页，其他协议（如打开应用）交给系统
                if (scheme != null && !scheme.startsWith("http")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
                    } catch (ActivityNotFoundException ignored) {
                    }
                    return true;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mProgressBar.setVisibility(View.GONE);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
            }
        });
        root.addView(mWebView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        setContentView(root);
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
