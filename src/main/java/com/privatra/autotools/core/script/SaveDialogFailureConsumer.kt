/*
 * Shows a red download-failed toast for any error. The Throwable, even if null, is ignored, so no
 * detail is shown.
 */
package com.privatra.autotools.core.script

import android.graphics.Color
import com.blankj.utilcode.util.ToastUtils
import com.privatra.autotools.R
import io.reactivex.functions.Consumer

internal object SaveDialogFailureConsumer : Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        ToastUtils.make()
                .setBgColor(Color.RED)
                .show(R.string.text_download_failed)
    }
}
