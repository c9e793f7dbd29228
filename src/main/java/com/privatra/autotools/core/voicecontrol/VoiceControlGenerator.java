/*
 * Checks a spoken command's prefix; for "启动应用" or "打开应用" it launches the app named by the rest of
 * the text. Every path returns a new TaskAction this method does not fill.
 */
package com.privatra.autotools.core.voicecontrol;

import com.privatra.autotools.core.room.entity.TaskAction;
import com.privatra.utils.AppUtils;

public class VoiceControlGenerator {
    public static TaskAction convertTaskAction(String command) {
        TaskAction taskAction = new TaskAction();
        if (command.startsWith("返回") || command.startsWith("退出") || command.startsWith("关闭应用")) {
        } else if (command.startsWith("启动应用")) {
            AppUtils.launchAppName(command.replace("启动应用", ""));
        } else if (command.startsWith("打开应用")) {
            AppUtils.launchAppName(command.replace("打开应用", ""));
        } else if (command.startsWith("启动工具")) {

        } else if (command.startsWith("启动脚本")) {

        }

        return taskAction;
    }
}
