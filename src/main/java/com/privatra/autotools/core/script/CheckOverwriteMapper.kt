/*
 * Decides whether a chosen save path can be used at once or needs the user's consent to overwrite
 * a file already there.
 */
package com.privatra.autotools.core.script

import android.content.Context
import com.privatra.autotools.R
import com.privatra.autotools.core.dialog.RxDialogs
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.io.File

internal class CheckOverwriteMapper(private val context: Context) : Function<String, ObservableSource<out String>> {
    override fun apply(savePath: String): ObservableSource<out String> {
        // A missing file passes the path straight on. An existing one waits on a confirm dialog,
        // and OverwriteConfirmMapper turns a refusal into an empty stream, so nothing is
        // downloaded.
        return if (!File(savePath).exists()) {
            Observable.just(savePath)
        } else {
            RxDialogs.confirm(context, R.string.confirm_overwrite_file)
                    .flatMap(OverwriteConfirmMapper(savePath))
        }
    }
}
