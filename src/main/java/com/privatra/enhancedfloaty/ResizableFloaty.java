package com.privatra.enhancedfloaty;

import android.view.View;

/**
 * The resizer and move views must come from inside the layout that inflateView builds.
 */
public interface ResizableFloaty {

    /**
     * 支持缩放的悬浮窗口。如果支持缩放，必须实现这个方法，返回一个缩放控制点的View。该View必须是由layoutResId对应的布局内的View。
     * 例如返回View v = view.findViewById(R.id.resizer);
     *
     * @param view inflate的layout
     * @return resizer View
     */
    View getResizerView(View view);

    /**
     * 支持移动的悬浮窗口。如果支持移动，必须实现这个方法，返回一个移动控制点的View，用于用户拖动该View来改变位置。
     * 该View必须是由layoutResId对应的布局内的View。例如返回View v = view.findViewById(R.id.move_cursor);
     *
     * @param view inflate的layout
     * @return move cursor View
     */
    View getMoveCursorView(View view);

    /**
     * 初始化悬浮窗口的视图。
     *
     * @param service       FloatyService
     * @param floatyWindows ResizableFloatyWindow
     * @return 悬浮窗口的视图
     */
    View inflateView(FloatyService service, ResizableFloatyWindow floatyWindows);

    /**
     * Base class for floaties that neither resize nor move. Both control views return null, so
     * subclasses implement only inflateView.
     */
    abstract class AbstractResizableFloaty implements ResizableFloaty {
        @Override
        public View getResizerView(View view) {
            return null;
        }

        @Override
        public View getMoveCursorView(View view) {
            return null;
        }
    }


}
