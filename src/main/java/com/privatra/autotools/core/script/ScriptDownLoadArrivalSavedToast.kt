/*
 * A success consumer that shows a green toast with the ScriptFile's path in the saved-file
 * message.
 */
package com.privatra.autotools.core.script

import android.graphics.Color
import com.blankj.utilcode.util.ToastUtils
import io.reactivex.functions.Consumer

object ScriptDownLoadArrivalSavedToast : Consumer<ScriptFile> {
    override fun accept(file: ScriptFile) {
        ToastUtils.make()
        .setBgColor(Color.GREEN)
        .show(String.format("文件已保存到 %s", file.path))
    }
}
