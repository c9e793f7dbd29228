package com.privatra.utils;

import android.content.Context;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入法相关。
 */
public class KeyboardUtils {

    /**
     * 已启用的输入法的包名。
     */
    public static List<String> getInputPackageList() {
        List<String> list = new ArrayList<>();
        InputMethodManager imm = (InputMethodManager) Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            for (InputMethodInfo info : imm.getEnabledInputMethodList()) {
                list.add(info.getPackageName());
            }
        }
        return list;
    }

    /**
     * packageName 是否为当前使用的输入法。
     */
    public static boolean isInputPackage(String packageName) {
        String current = Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        return current != null && packageName != null && current.startsWith(packageName + "/");
    }

    /**
     * 弹出系统选择输入法的对话框。
     */
    public static void showSoftInputPicker() {
        InputMethodManager imm = (InputMethodManager) Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showInputMethodPicker();
        }
    }
}
