/*
 * Wraps the downloaded File in a ScriptFile so the success toast can read its path.
 */
package com.privatra.autotools.core.script

import io.reactivex.functions.Function
import java.io.File

/**
 * 文件下载 - 导航回调 - 到达回调 - 脚本文件映射器
 */
internal object FileDownLoadArrivalScriptFileMapper : Function<File, ScriptFile> {
    override fun apply(file: File): ScriptFile {
        return ScriptFile(file)
    }
}
