/*
 * Vertical list of service switches whose rows come from ServiceSwitchAdapter, built for the menu
 * named popup_permissiondebug. Each time the view becomes visible it asks the adapter to resync
 * the switch states. That way the rows reflect changes made while the view was hidden.
 */
package com.privatra.autotools.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.autotools.core.widget.adapter.ServiceSwitchAdapter;

public class ServiceSwitchView extends RecyclerView {
    private static final String TAG = "servicereview";
    private ServiceSwitchAdapter mDrawerMenuAdapter;

    public ServiceSwitchView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public ServiceSwitchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // 初始化选项目录
        initMenuItems(context, "popup_permissiondebug");
    }

    private void initMenuItems(Context context, String menuName) {
        setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The adapter is kept in a field so onVisibilityChanged can reach it later.
        mDrawerMenuAdapter = new ServiceSwitchAdapter(context, menuName);
        setAdapter(mDrawerMenuAdapter);
    }



    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only a change to visible triggers a sync; becoming invisible or gone does nothing.
        if (visibility == VISIBLE) {
            // 自动加载状态
            mDrawerMenuAdapter.syncSwitchState();

        }
    }


}
