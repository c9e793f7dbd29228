/*
 * Used after the overwrite dialog in ScriptDownLoadOverwriteCheck. True deletes the file at
 * savePath and emits the path, while false emits nothing, so no download starts.
 */
package com.privatra.autotools.core.script

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.io.File

internal class ScriptDownLoadArrivalOverwriteFunction(private val savePath: String) : Function<Boolean, ObservableSource<out String>> {
    override fun apply(overwriteConfirmed: Boolean): ObservableSource<out String> {
        return if (overwriteConfirmed) {
            File(savePath).delete()
            Observable.just(savePath)
        } else {
            Observable.empty()
        }
    }
}
