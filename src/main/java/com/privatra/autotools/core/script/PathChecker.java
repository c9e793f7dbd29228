package com.privatra.autotools.core.script;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

import java.io.File;

/**
 * Checks that a script path names an existing file, and toasts why not.
 */
public class PathChecker {

    public static final int CHECK_RESULT_OK = 0;
    public static final int CHECK_RESULT_EMPTY = 1;
    public static final int CHECK_RESULT_NOT_EXISTS = 2;

    private final Context mContext;

    public PathChecker(Context context) {
        mContext = context;
    }

    public static int check(String path) {
        if (TextUtils.isEmpty(path)) {
            return CHECK_RESULT_EMPTY;
        }
        if (!new File(path).isFile()) {
            return CHECK_RESULT_NOT_EXISTS;
        }
        return CHECK_RESULT_OK;
    }

    /** true when the path is a file; otherwise toasts the reason and returns false */
    public boolean checkAndToastError(String path) {
        int result = check(path);
        if (result == CHECK_RESULT_OK) {
            return true;
        }
        String text = result == CHECK_RESULT_EMPTY ? "脚本路径为空" : "脚本文件不存在: " + path;
        ToastUtils.make().setBgColor(Color.RED).show(text);
        return false;
    }
}
