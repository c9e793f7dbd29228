package com.privatra.app;

import com.blankj.utilcode.util.Utils;

/**
 * 在没有 Context 的地方取应用的资源。
 */
public class GlobalAppContext {

    public static String getString(int resId) {
        return Utils.getApp().getString(resId);
    }
}
