/*
 * Navigation callback that carries a file name and URL. When the route arrives, it schedules the
 * download dialog on the UI thread.
 */
package com.privatra.autotools.core.script

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.blankj.utilcode.util.ThreadUtils

class DownLoadDialogNavigationCallback(val fileName: String, val url: String) : NavigationCallback {
    /**
     * onFound, onInterrupt and onLost do nothing, so a lost or interrupted navigation shows no
     * dialog.
     */
    override fun onFound(postcard: Postcard) {

    }

    override fun onArrival(postcard: Postcard) {
        // The runnable runs 300 ms after arrival and picks the top activity at that moment.
        ThreadUtils.runOnUiThreadDelayed(DownLoadDialogArrivalRunnable(this), 300)
    }

    override fun onInterrupt(postcard: Postcard) {

    }

    override fun onLost(postcard: Postcard) {

    }
}
