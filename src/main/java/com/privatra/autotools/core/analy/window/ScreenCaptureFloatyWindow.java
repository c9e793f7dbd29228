/*
 * Full-screen floating window whose view creation only builds a themed context and returns no
 * view.
 */
package com.privatra.autotools.core.analy.window;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.privatra.autotools.R;
import com.privatra.autotools.core.floaty.FullScreenFloatyWindow;
import com.privatra.floaty.FloatyService;

/**
 * ScreenCaptureFloatyWindow - 截图浮层窗口
 *
 * @see HierarchyFloatyWindow 同层级的布局边界窗口
 */
public class ScreenCaptureFloatyWindow extends FullScreenFloatyWindow{
    protected Context mContext;

    /**
     * 创建带主题的上下文，不提供视图
     *
     * @param service 浮窗服务实例
     * @return 始终为 null
     */
    @Override
    protected View onCreateView(FloatyService service) {
        // Kept in a protected field so subclasses can build themed views or dialogs from it.
        mContext = new ContextThemeWrapper(service, R.style.AppTheme);
        return null;
    }


}
