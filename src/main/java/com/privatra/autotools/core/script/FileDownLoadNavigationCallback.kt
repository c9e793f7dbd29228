/*
 * An ARouter navigation callback that carries the download's file name and URL. Only arrival does
 * anything: it schedules FileDownLoadArrivalRunnable on the UI thread after 300 ms.
 */
package com.privatra.autotools.core.script

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.blankj.utilcode.util.ThreadUtils

/**
 * 文件下载 - 导航回调
 */
class FileDownLoadNavigationCallback(val fileName: String, val url: String) : NavigationCallback {
    override fun onFound(postcard: Postcard) {}
    override fun onLost(postcard: Postcard) {}
    override fun onArrival(postcard: Postcard) {
        ThreadUtils.runOnUiThreadDelayed(FileDownLoadArrivalRunnable(this), 300)
    }

    override fun onInterrupt(postcard: Postcard) {}
}
