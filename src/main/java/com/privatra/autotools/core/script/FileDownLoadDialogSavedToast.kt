/*
 * A success consumer that shows a green toast with the ScriptFile's path formatted into the
 * saved-file message.
 */
package com.privatra.autotools.core.script

import android.graphics.Color
import com.blankj.utilcode.util.ToastUtils
import io.reactivex.functions.Consumer

/**
 * 文件下载 - 文件下载对话框 - 保存成功土丝
 */
object FileDownLoadDialogSavedToast : Consumer<ScriptFile> {
    override fun accept(file: ScriptFile) {
        ToastUtils.make()
            .setBgColor(Color.GREEN)
            .show(String.format("文件已保存到 %s", file.path))
    }
}
