/*
 * Runs the download dialog flow once navigation has arrived. It shows a single-choice directory
 * chooser, given the external storage path and the script directory path. The chosen directory
 * then goes through the DownLoadDialog path, overwrite, fetch and ScriptFile steps in that order.
 * Each step feeds the next, and the outcome reaches the success or failure consumer on the main
 * thread.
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
 * The path and fetch steps receive this runnable, which holds the callback carrying fileName and
 * url.
 */
internal class DownLoadDialogArrivalRunnable(override val callback: DownLoadDialogNavigationCallback) : Runnable, ScriptDownLoadArrivalRunnable {
    override fun run() {
        // The top activity is read only when the runnable runs, so the dialog attaches to whatever
        // screen is showing after the posting delay.
        val context = ActivityUtils.getTopActivity() as Context
        // observeOn comes just before subscribe, so both consumers run on the UI thread. An error
        // in any step goes to the failure consumer.
        FileChooserDialogBuilder(context)
                .title(R.string.text_select_save_path)
                .dir(Environment.getExternalStorageDirectory().path, Pref.getScriptDirPath())
                .chooseDir()
                .singleChoice()
                .map(DownLoadDialogPathMapper(this))
                .flatMap(DownLoadDialogOverwriteCheck(context))
                .flatMap(DownLoadDialogFetcher(this, context))
                .map(DownLoadDialogScriptFileMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DownLoadDialogSuccessConsumer, DownLoadDialogFailureConsumer)
    }


}
