/*
 * Downloads runnable.callback.url to the given save path through the DownloadManager singleton,
 * passing the context along. It returns that Observable of File for the next stage.
 */
package com.privatra.autotools.core.script

import android.content.Context
import com.privatra.network.download.DownloadManager
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.io.File

/**
 * 文件下载 - 带进度下载
 */
internal class ScriptDownLoadWithProgress(
    val runnable: ScriptDownLoadArrivalRunnable,
    val context: Context
) : Function<String, ObservableSource<out File>> {
    override fun apply(savePath: String): ObservableSource<out File> {
        return DownloadManager.getInstance()
            .downloadWithProgress(context, runnable.callback.url, savePath)
    }
}
