/*
 * The success consumer for the arrival download chain shows a green toast with the saved
 * ScriptFile's path inserted into the message.
 */
package com.privatra.autotools.core.script

import android.graphics.Color
import com.blankj.utilcode.util.ToastUtils
import io.reactivex.functions.Consumer

object FileDownLoadArrivalSavedToast : Consumer<ScriptFile> {
    override fun accept(file: ScriptFile) {
        ToastUtils.make()
        .setBgColor(Color.GREEN)
        .show(String.format("文件已保存到 %s", file.path))
    }
}
