/*
 * Turns the overwrite dialog's answer into either the save path or nothing.
 */
package com.privatra.autotools.core.script

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.io.File

internal class OverwriteConfirmMapper(private val savePath: String) : Function<Boolean, ObservableSource<out String>> {
    override fun apply(confirm: Boolean): ObservableSource<out String> {
        return if (confirm) {
            // The old file is deleted before the path is emitted.
            File(savePath).delete()
            Observable.just(savePath)
        } else {
            // An empty stream completes without emitting, so neither consumer is called.
            Observable.empty<String>()
        }
    }
}
