/*
 * Turns a confirm answer into the save path after deleting the existing file, or into nothing.
 */
package com.privatra.autotools.core.script

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.io.File

internal class SaveDialogOverwriteConfirm(private val savePath: String) : Function<Boolean, ObservableSource<out String>> {
    override fun apply(t: Boolean): ObservableSource<out String> {
        return if (t) {
            File(savePath).delete()
            Observable.just(savePath)
        } else {
            // Refusal completes without emitting, so the chain stops silently.
            Observable.empty<String>()
        }
    }
}
