/*
 * Maps a confirmed save path to a download of the callback's URL into that path, which emits a
 * File.
 */
package com.privatra.autotools.core.script

import android.content.Context
import com.privatra.network.download.DownloadManager
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.io.File

internal class DownloadToFileMapper(private val arrival: SaveDialogArrivalRunnable, private val context: Context
) : Function<String, ObservableSource<out File>> {
    override fun apply(savePath: String): ObservableSource<out File> {
        // The URL is read from the same runnable's callback that SaveFilePathMapper takes the file
        // name from.
        return DownloadManager.getInstance().downloadWithProgress(context, arrival.callback.url, savePath)

    }
}
