/*
 * Wraps each downloaded File in a ScriptFile, one to one, for the success consumers.
 */
package com.privatra.autotools.core.script

import io.reactivex.functions.Function
import java.io.File

/**
 * 文件下载 - 文件下载对话框 - 脚本文件映射
 */
object FileDownLoadDialogScriptFileMapper : Function<File, ScriptFile> {
    override fun apply(file: File): ScriptFile {
        return ScriptFile(file)
    }
}
