/*
 * Error consumer of SaveDialogArrivalRunnable. It shows a red download-failed toast and ignores
 * the Throwable.
 */
package com.privatra.autotools.core.script

import android.graphics.Color
import com.blankj.utilcode.util.ToastUtils
import com.privatra.autotools.R
import io.reactivex.functions.Consumer

internal object SaveFailureConsumer : Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        ToastUtils.make()
                .setBgColor(Color.RED)
                .show(R.string.text_download_failed)
    }
}
