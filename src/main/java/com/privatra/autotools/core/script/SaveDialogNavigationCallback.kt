/*
 * Navigation callback holding a file name and URL. On arrival it schedules the save dialog on the
 * UI thread.
 */
package com.privatra.autotools.core.script

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.blankj.utilcode.util.ThreadUtils

class SaveDialogNavigationCallback(val fileName: String, val url: String) : NavigationCallback {
    /**
     * onFound, onInterrupt and onLost do nothing, so only arrival opens the dialog.
     */
    override fun onFound(postcard: Postcard) {

    }

    override fun onArrival(postcard: Postcard) {
        // After 300 ms, SaveDialogArrivalRunnable attaches to whichever activity is on top.
        ThreadUtils.runOnUiThreadDelayed(SaveDialogArrivalRunnable(this), 300)
    }

    override fun onInterrupt(postcard: Postcard) {

    }

    override fun onLost(postcard: Postcard) {

    }
}
