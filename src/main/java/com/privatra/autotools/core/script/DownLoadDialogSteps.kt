package com.privatra.autotools.core.script

/*
 * The steps of the script download dialog (DownLoadDialogArrivalRunnable) are the script
 * download steps of this package under the names the dialog uses.
 */

/** chosen folder + file name -> save path */
internal typealias DownLoadDialogPathMapper = ScriptDownLoadPathResolver

/** an existing file is overwritten only after the user confirms */
internal typealias DownLoadDialogOverwriteCheck = ScriptDownLoadOverwriteCheck

/** downloads the url to the save path, with progress */
internal typealias DownLoadDialogFetcher = ScriptDownLoadWithProgress

internal typealias DownLoadDialogScriptFileMapper = ScriptDownLoadDialogScriptFileMapper

internal typealias DownLoadDialogSuccessConsumer = ScriptDownLoadArrivalSavedToast

internal typealias DownLoadDialogFailureConsumer = ScriptDownLoadDialogFailedToast
