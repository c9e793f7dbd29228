/*
 * Wraps each downloaded File from the save chain into a ScriptFile for the success consumer.
 */
package com.privatra.autotools.core.script

import io.reactivex.functions.Function
import java.io.File

internal object ArrivalScriptFileMapper : Function<File, ScriptFile> {
    override fun apply(file: File): ScriptFile {
        return ScriptFile(file)
    }
}
