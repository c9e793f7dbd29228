package com.privatra.autotools.core.dialog;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.privatra.utils.DialogUtils;

/**
 * 显示标题、说明和一个转圈进度的对话框，创建即显示，完成后由调用方 dismiss。
 */
public class ProgressDialog {

    private final MaterialDialog mDialog;

    /**
     * @param cancelable 是否可以按返回键或点外面取消
     */
    public ProgressDialog(Context context, String title, String content, boolean cancelable) {
        mDialog = new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .progress(true, 0)
                .cancelable(cancelable)
                .build();
        DialogUtils.showDialog(mDialog);
    }

    public void dismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
