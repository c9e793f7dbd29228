/*
 * Wraps each downloaded File in a ScriptFile so the result consumers get its path.
 */
package com.privatra.autotools.core.script

import io.reactivex.functions.Function
import java.io.File

/**
 * 文件下载 - 文件下载对话框 - 脚本文件映射
 */
object ScriptDownLoadDialogScriptFileMapper : Function<File, ScriptFile> {
    override fun apply(file: File): ScriptFile {
        return ScriptFile(file)
    }
}
