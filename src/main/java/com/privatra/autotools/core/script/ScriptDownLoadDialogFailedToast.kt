/*
 * An error consumer that shows a red download-failed toast.
 */
package com.privatra.autotools.core.script

import android.graphics.Color
import com.blankj.utilcode.util.ToastUtils
import com.privatra.autotools.R
import io.reactivex.functions.Consumer

/**
 * 文件下载 - 文件下载对话框 - 下载失败
 */
object ScriptDownLoadDialogFailedToast : Consumer<Throwable> {
    /**
     * The throwable, which may be null, is not read, so every error looks the same.
     */
    override fun accept(throwable: Throwable?) {
        ToastUtils
            .make()
            .setBgColor(Color.RED)
            .show(R.string.text_download_failed)
    }
}
