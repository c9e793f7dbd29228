package com.privatra.widget.bottom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

/**
 * BottomNavigationView 加上：按位置选中、开关切换动画/移位模式、与 ViewPager/ViewPager2 联动。
 */
public class BottomNavigationViewEx extends BottomNavigationView {

    private OnNavigationItemSelectedListener mUserListener;
    private ViewPager mViewPager;
    private ViewPager2 mViewPager2;
    private boolean mSmoothScroll;
    private boolean mAnimation = true;
    private boolean mShiftingMode = true;

    public BottomNavigationViewEx(@NonNull Context context) {
        super(context);
        init();
    }

    public BottomNavigationViewEx(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BottomNavigationViewEx(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        super.setOnNavigationItemSelectedListener(mInnerListener);
    }

    private final OnNavigationItemSelectedListener mInnerListener = new OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            boolean result = mUserListener == null || mUserListener.onNavigationItemSelected(item);
            if (result) {
                int position = indexOf(item);
                if (position >= 0) {
                    if (mViewPager != null && mViewPager.getCurrentItem() != position) {
                        mViewPager.setCurrentItem(position, mSmoothScroll);
                    }
                    if (mViewPager2 != null && mViewPager2.getCurrentItem() != position) {
                        mViewPager2.setCurrentItem(position, mSmoothScroll);
                    }
                }
            }
            return result;
        }
    };

    @Override
    public void setOnNavigationItemSelectedListener(@Nullable OnNavigationItemSelectedListener listener) {
        mUserListener = listener;
        super.setOnNavigationItemSelectedListener(mInnerListener);
    }

    private int indexOf(MenuItem item) {
        Menu menu = getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i) == item) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 选中标签时的文字放大动画；关闭时标签文字一直显示。
     */
    public BottomNavigationViewEx enableAnimation(boolean enable) {
        mAnimation = enable;
        updateLabelMode();
        return this;
    }

    /**
     * 整个导航栏的移位模式（只有选中项显示文字）。
     */
    public BottomNavigationViewEx enableShiftingMode(boolean enable) {
        mShiftingMode = enable;
        updateLabelMode();
        return this;
    }

    /**
     * 选中项的横向移位。
     */
    public BottomNavigationViewEx enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
        return this;
    }

    private void updateLabelMode() {
        if (mShiftingMode) {
            setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_SELECTED);
        } else if (mAnimation) {
            setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_AUTO);
        } else {
            setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        }
    }

    /**
     * 按位置选中一项（会通知监听器，已联动的 ViewPager 也翻到这一页）。
     */
    public void setCurrentItem(int index) {
        Menu menu = getMenu();
        if (index < 0 || index >= menu.size()) {
            return;
        }
        setSelectedItemId(menu.getItem(index).getItemId());
    }

    public void setupWithViewPager(ViewPager viewPager, boolean smoothScroll) {
        mViewPager = viewPager;
        mSmoothScroll = smoothScroll;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                checkPosition(position);
            }
        });
    }

    public void setupWithViewPager2(ViewPager2 viewPager2, boolean smoothScroll) {
        mViewPager2 = viewPager2;
        mSmoothScroll = smoothScroll;
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                checkPosition(position);
            }
        });
    }

    private void checkPosition(int position) {
        Menu menu = getMenu();
        if (position >= 0 && position < menu.size() && !menu.getItem(position).isChecked()) {
            menu.getItem(position).setChecked(true);
        }
    }
}
