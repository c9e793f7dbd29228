/*
 * When a navigation arrives, this lets the user pick a save folder, downloads the callback's URL
 * there and toasts the result.
 */
package com.privatra.autotools.core.script

import android.content.Context
import android.os.Environment
import com.blankj.utilcode.util.ActivityUtils
import com.privatra.autotools.R
import com.privatra.autotools.core.widget.filechooser.FileChooserDialogBuilder
import com.privatra.constant.Pref
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 文件下载 - 导航回调 - 到达回调
 * 选择保存文件夹后下载文件
 */
internal class FileDownLoadArrivalRunnable(val callback: FileDownLoadNavigationCallback) : Runnable {
    override fun run() {
        // The top activity is the context for the chooser, the confirm dialog and the download.
        val context: Context = ActivityUtils.getTopActivity()
        // The order matters. The path is built from the chosen folder before the overwrite check,
        // and observeOn puts both toasts on the main thread. Declining the overwrite leads to no
        // toast at all.
        FileChooserDialogBuilder(context)
            .title(R.string.text_select_save_path)
            .dir(Environment.getExternalStorageDirectory().path, Pref.getScriptDirPath())
            .chooseDir()
            .singleChoice()
            .map(FileDownLoadPathResolver(this))
            .flatMap(FileDownLoadOverwriteCheck(context))
            .flatMap(FileDownLoadWithProgress(this, context))
            .map(FileDownLoadArrivalScriptFileMapper)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                FileDownLoadArrivalSavedToast,
                FileDownLoadArrivalFailedToast
            )
    }
}
