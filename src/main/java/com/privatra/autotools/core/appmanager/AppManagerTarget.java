/*
 * Bundles one app's info, an integer order code and a listener that receives
 * AppManagerTargetRunResult updates. All three values are set once in the constructor and only
 * read through getters afterwards. AppManagerCommand stores these objects and reads the info and
 * order back when handling them.
 */
package com.privatra.autotools.core.appmanager;

import com.privatra.utils.AppUtils;

public class AppManagerTarget {
    private AppUtils.AppInfo appInfo;
    private int order;
    private AppManagerTargetListener appManagerTargetListener;

    public AppManagerTarget(AppUtils.AppInfo appInfo, int order, AppManagerTargetListener appManagerTargetListener) {
        this.appInfo = appInfo;
        this.order = order;
        this.appManagerTargetListener = appManagerTargetListener;
    }

    public AppUtils.AppInfo getAppInfo() {
        return appInfo;
    }

    public int getOrder() {
        return order;
    }

    public AppManagerTargetListener getAppManagerTargetListener() {
        return appManagerTargetListener;
    }


    /**
     * Receives run results, each with progress, a success flag and a target number, for the target
     * that holds this listener.
     */
    public interface AppManagerTargetListener{

        public void targetstate(AppManagerTargetRunResult result);
    }
}
