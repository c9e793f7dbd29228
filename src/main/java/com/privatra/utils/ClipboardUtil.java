package com.privatra.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * 把文本放到系统剪贴板。
 */
public class ClipboardUtil {

    public static void setClip(String text) {
        setClip(Utils.getApp(), text);
    }

    public static void setClip(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("", text));
        }
    }
}
