/*
 * Joins the chosen folder with runnable.callback.fileName to form the save path. For example,
 * folder scripts and name a.js give scripts/a.js.
 */
package com.privatra.autotools.core.script

import com.privatra.autotools.core.pio.PFile
import io.reactivex.functions.Function
import java.io.File

/**
 * 文件下载 - 自动解析下载文件路径
 */
internal class ScriptDownLoadPathResolver(val runnable: ScriptDownLoadArrivalRunnable) : Function<PFile, String> {
    override fun apply(file: PFile): String {
        return File(file, runnable.callback.fileName)
            .path
    }
}
