/*
 * Shows a green toast with the saved ScriptFile's path once the save chain emits.
 */
package com.privatra.autotools.core.script

import android.graphics.Color
import com.blankj.utilcode.util.ToastUtils
import io.reactivex.functions.Consumer

internal object SaveSuccessConsumer : Consumer<ScriptFile> {

    override fun accept(scriptFile: ScriptFile) {
        ToastUtils.make()
                .setBgColor(Color.GREEN)
                .show(String.format("文件已保存到 %s", scriptFile.path))
    }
}
