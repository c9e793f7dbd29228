// Stand-in for the Weex SDK's WXEnvironment (com.taobao.weex), which no registry serves (and needs a
// native JS engine): gives the running Application.
package com.taobao.weex;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

public class WXEnvironment {
    public static Application getApplication() {
        return Utils.getApp();
    }
}
