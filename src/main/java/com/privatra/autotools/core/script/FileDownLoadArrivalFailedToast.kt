/*
 * The error consumer for FileDownLoadArrivalRunnable's download chain shows a red download-failed
 * toast.
 */
package com.privatra.autotools.core.script

import android.graphics.Color
import com.blankj.utilcode.util.ToastUtils
import com.privatra.autotools.R
import io.reactivex.functions.Consumer

object FileDownLoadArrivalFailedToast : Consumer<Throwable> {
    /**
     * The throwable is not inspected, so every error gives the same text.
     */
    override fun accept(throwable: Throwable?) {
        ToastUtils
            .make()
            .setBgColor(Color.RED)
            .show(R.string.text_download_failed)
    }
}
