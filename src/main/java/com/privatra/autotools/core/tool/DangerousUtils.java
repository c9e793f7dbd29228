package com.privatra.autotools.core.tool;

import com.blankj.utilcode.util.ShellUtils;

/**
 * 需要 root 的应用操作，通过 root shell 执行。
 */
public class DangerousUtils {

    /**
     * 不经确认直接卸载应用，成功时返回 true。
     */
    public static boolean uninstallAppSilent(String packageName) {
        ShellUtils.CommandResult result = ShellUtils.execCmd("pm uninstall " + packageName, true);
        return result.successMsg != null && result.successMsg.toLowerCase().contains("success");
    }

    /**
     * 强行停止应用，命令执行成功时返回 true。
     */
    public static boolean foreceStopApp(String packageName) {
        ShellUtils.CommandResult result = ShellUtils.execCmd("am force-stop " + packageName, true);
        return result.result == 0;
    }
}
