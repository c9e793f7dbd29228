package com.privatra.autotools.core.script

/**
 * The step of the script download that knows what to download (file name and url), once the
 * download screen has been reached.
 */
internal interface ScriptDownLoadArrivalRunnable {
    val callback: DownLoadDialogNavigationCallback
}
