/*
 * Wraps an emitted File into a ScriptFile, one for one.
 */
package com.privatra.autotools.core.script

import io.reactivex.functions.Function
import java.io.File

internal object SaveDialogScriptFileMapper : Function<File, ScriptFile> {
    override fun apply(file: File): ScriptFile {
        return ScriptFile(file)
    }
}
