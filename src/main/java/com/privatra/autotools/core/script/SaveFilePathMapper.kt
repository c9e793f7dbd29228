/*
 * Builds the save path from the chosen directory and the callback's file name.
 */
package com.privatra.autotools.core.script

import com.privatra.autotools.core.pio.PFile
import io.reactivex.functions.Function
import java.io.File

internal class SaveFilePathMapper(val arrival: SaveDialogArrivalRunnable) : Function<PFile, String> {
    override fun apply(dir: PFile): String {
        // For example, directory /sdcard/Scripts and name a.js give /sdcard/Scripts/a.js.
        return File(dir, arrival.callback.fileName).path
    }
}
