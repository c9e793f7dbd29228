package com.privatra.ui;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.ToastUtils;
import com.privatra.autotools.R;
import com.privatra.config.UserManager;
import com.privatra.utils.FastSPUtils;

/**
 * 应用各页面的基类：标题栏、进入页面的登录/等级限制和页面共用的键值存储。
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * 进入页面需要的最低用户等级，0 表示不限；在 {@link #checkEnterPermission()} 之前设置。
     */
    public int enteruserlevel = 0;

    protected FastSPUtils spUtils;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spUtils = FastSPUtils.getInstance(getClass().getSimpleName());
    }

    /**
     * 页面是否要求已登录。
     */
    public boolean enterneeduserlogin() {
        return false;
    }

    /**
     * 检查是否可以进入本页面：需要登录却没登录，或者用户等级低于 enteruserlevel 时提示并关闭页面。
     *
     * @return 可以进入时返回 true
     */
    public boolean checkEnterPermission() {
        UserManager userManager = UserManager.getInstance();
        if (enterneeduserlogin() && !userManager.isLogin()) {
            ToastUtils.showLong(R.string.alter_user_notlogin);
            finish();
            return false;
        }
        if (enteruserlevel > 0 && userManager.issuperUserlevel(enteruserlevel)) {
            ToastUtils.showLong("当前用户等级不足，无法进入");
            finish();
            return false;
        }
        return true;
    }

    /**
     * 打开或关闭夜间模式（AppCompat 随即按新模式重建已打开的页面）。
     */
    public void setNightModeEnabled(boolean enabled) {
        AppCompatDelegate.setDefaultNightMode(enabled ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T $(int id) {
        return (T) findViewById(id);
    }

    /**
     * 把布局里 id 为 toolbar 的 Toolbar 作为标题栏，设置标题，返回箭头关闭页面。
     */
    public void setToolbarTitle(String title) {
        setToolbarTitle(this, R.id.toolbar, title);
    }

    public void setToolbarTitle(AppCompatActivity activity, int toolbarId, String title) {
        Toolbar toolbar = activity.findViewById(toolbarId);
        if (toolbar != null) {
            toolbar.setTitle(title);
            if (activity.getSupportActionBar() == null) {
                activity.setSupportActionBar(toolbar);
            }
            toolbar.setNavigationOnClickListener(v -> activity.finish());
        }
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        } else {
            activity.setTitle(title);
        }
    }

    /**
     * 给菜单项的图标着色。
     */
    public void setMenuColor(Menu menu, int itemId, int color) {
        MenuItem item = menu.findItem(itemId);
        if (item == null || item.getIcon() == null) {
            return;
        }
        Drawable icon = item.getIcon().mutate();
        icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        item.setIcon(icon);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
