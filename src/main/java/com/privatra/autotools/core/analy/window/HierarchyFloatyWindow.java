/*
 * Shows the current screen's accessibility node bounds in a floating window so a node can be
 * picked and its layout details shown. capture registers a one-shot listener on the inspector and
 * then starts a capture; when the hierarchy arrives, the listener builds this window and hands it
 * to FloatyWindowManger. onCreateView must run before onViewCreated, setNodeList or onChanged,
 * since they all use the bounds view it creates. Later tree updates come through onChanged, which
 * replaces only the root node.
 */
package com.privatra.autotools.core.analy.window;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;

import com.privatra.automator.accessibility.AnalyObject;
import com.privatra.automator.accessibility.LayoutInspector;
import com.privatra.automator.accessibility.NodeInfo;
import com.privatra.autotools.R;
import com.privatra.autotools.core.analy.layoutinfoview.OnNodeChangedListener;
import com.privatra.autotools.core.floatmenu.FloatyWindowManger;
import com.privatra.autotools.core.analy.layoutinspector.LayoutBoundsView;
import com.privatra.floaty.FloatyService;

/**
 * HierarchyFloatyWindow - 布局边界浮层窗口
 *
 * <p>通过悬浮窗以控件边界的形式展示当前屏幕的无障碍节点布局，
 * 用于在脚本调试阶段定位控件。</p>
 *
 * <h3>窗口行为</h3>
 * <ul>
 *   <li>监听 {@link OnNodeChangedListener} 接收节点树更新</li>
 *   <li>响应返回键关闭窗口</li>
 *   <li>选中节点时显示该节点的布局详情</li>
 * </ul>
 *
 * @see ScreenCaptureFloatyWindow 同层级的截图窗口
 * @see NodeInfo 无障碍节点信息
 */
public class HierarchyFloatyWindow extends LayoutAnalyFloatyWindow implements OnNodeChangedListener {
    /**
     * Set only in onCreateView; null until then.
     */
    private LayoutBoundsView mLayoutBoundsView;

    /**
     * 捕获无障碍树并在悬浮窗中展示
     *
     * <p>通过 {@link LayoutInspector} 对当前屏幕的无障碍树进行采集，
     * 采集完成后自动将 HierarchyFloatyWindow 加入 {@link FloatyWindowManger} 浮层管理器。</p>
     *
     * @param inspector 无障碍检查器实例
     * @param context   用于创建浮层窗口的上下文
     */
    public static void capture(final LayoutInspector inspector, final Context context) {

        final LayoutInspector.CaptureAvailableListener listener = new LayoutInspector.CaptureAvailableListener() {
            @Override
            public void onCaptureAvailable(final AnalyObject hierarchy) {
                // Removed first so the listener fires once and a later capture on the same
                // inspector cannot open a second window.
                inspector.removeCaptureAvailableListener(this);
                HierarchyFloatyWindow window = new HierarchyFloatyWindow(hierarchy);
                FloatyWindowManger.addWindow(context, window);
            }
        };
        inspector.addCaptureAvailableListener(listener);
        // A false return means no capture will be delivered, so the listener is removed here
        // instead of staying registered for some later capture.
        if (!inspector.captureCurrentWindow()) {
            inspector.removeCaptureAvailableListener(listener); //数据未能成功采集到
        }
    }

    /**
     * 创建层级浮层窗口
     *
     * @param windowObject 包含无障碍树数据的窗口对象
     */
    public HierarchyFloatyWindow(AnalyObject windowObject) {
        super(windowObject);
    }

    /**
     * 创建视图：使用 LayoutBoundsView 展示无障碍树，并注册返回键关闭事件
     *
     * @param service 浮层服务实例
     * @return LayoutBoundsView 视图
     */
    @Override
    protected View onCreateView(FloatyService service) {
        // Wraps the service in the app theme so the bounds view and any detail views use it; kept
        // in the inherited mContext field.
        mContext = new ContextThemeWrapper(service, R.style.AppTheme);
        return mLayoutBoundsView = new LayoutBoundsView(mContext) {
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                // Closes only on key release, so one back press closes the window once; the
                // press-down event and other keys go to the default handling.
                if(event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP){
                    HierarchyFloatyWindow.this.close();
                    return true;
                }
                return super.dispatchKeyEvent(event);
            }
        };
    }

    /**
     * 视图创建完成后注册节点选中回调并设置根节点
     */
    @Override
    protected void onViewCreated(View view) {
        //选择相应布局显示详情
        mLayoutBoundsView.setOnNodeInfoSelectListener((node,timer) -> {

            // Both branches select the node and show its details, so any timer below 3000 selects
            // (e.g. 800 or 2500); at 3000 or more the tap is ignored.
            if(timer < 1300){
                mSelectedNode = node;
                showLayoutInfoView(mSelectedNode ,mRootNode);
            }else if(timer < 3000){
                mSelectedNode = node;
                showLayoutInfoView(mSelectedNode ,mRootNode);
            }
        });
        // Stroke width is in pixels of the view's paint.
        mLayoutBoundsView.getBoundsPaint().setStrokeWidth(2);
        mLayoutBoundsView.setRootNode(mRootNode);
        // Restores a node selected earlier, for example when the view is created again for the
        // same window.
        if(mSelectedNode != null){
            mLayoutBoundsView.setSelectedNode(mSelectedNode);
        }
    }

    /**
     * 更新节点树：将新的无障碍树根节点设置到布局边界视图中
     *
     * @param rootNode 新的根节点
     */
    public void setNodeList(NodeInfo rootNode){
        mLayoutBoundsView.setRootNode(rootNode);
    }

    /**
     * 节点变化回调：当无障碍树更新时自动刷新布局边界视图
     */
    @Override
    public void onChanged(NodeInfo rootNode,NodeInfo selectedNode) {
        // The selectedNode argument is not used; the current selection in the view is left as is.
        setNodeList(rootNode);
    }

    /**
     * Empty on purpose; this window does not use a window index.
     */
    @Override
    public void setSelectedWindows(int selectIndex) {
        //不需要传递
    }
}
