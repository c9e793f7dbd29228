/*
 * Passes a save path on if no file exists there. Otherwise it asks the user to confirm the
 * overwrite and lets FileDownLoadArrivalOverwriteFunction delete the file or drop the path.
 */
package com.privatra.autotools.core.script

import android.content.Context
import com.privatra.autotools.R
import com.privatra.autotools.core.dialog.RxDialogs
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.io.File

/**
 * 文件下载 - 文件覆盖检查
 */
internal class FileDownLoadOverwriteCheck(val context: Context) : Function<String, ObservableSource<out String>> {
    override fun apply(savePath: String): ObservableSource<out String> {
        // A missing file needs no dialog, so the path goes straight on.
        return if (!File(savePath).exists()) {
            Observable.just(savePath)
        } else {
            RxDialogs.confirm(context, R.string.confirm_overwrite_file)
                .flatMap(FileDownLoadArrivalOverwriteFunction(savePath))
        }
    }

}
