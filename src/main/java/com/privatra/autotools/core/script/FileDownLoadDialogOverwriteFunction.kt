/*
 * Maps the overwrite answer to a path stream. True deletes the file at savePath and emits
 * savePath.
 */
package com.privatra.autotools.core.script

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.io.File

/**
 * 文件下载 - 对话框 - 覆盖
 * @param savePath 保存路径
 */
internal class FileDownLoadDialogOverwriteFunction(private val savePath: String) : Function<Boolean, ObservableSource<out String>> {
    override fun apply(overwriteConfirmed: Boolean): ObservableSource<out String> {
        return if (overwriteConfirmed) {
            File(savePath).delete()
            Observable.just(savePath)
        } else {
            // An empty stream means the later stages, including the download, never run for this
            // path.
            Observable.empty()
        }
    }
}
