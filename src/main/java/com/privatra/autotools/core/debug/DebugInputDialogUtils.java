package com.privatra.autotools.core.debug;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.privatra.autotools.core.debug.client.DebugClientService;

/**
 * "调试传输": a dialog where text (the clipboard, e.g. a copied node or layout, is filled in) is
 * sent to the connected debug server as a log line.
 */
public class DebugInputDialogUtils {

    public static void showinputDebugUploadDialog(Context context) {
        if (DebugClientService.getInstance().isDisconnected()) {
            ToastUtils.showLong("未连接调试服务，请先连接电脑");
            return;
        }
        CharSequence clip = ClipboardUtils.getText();
        new MaterialDialog.Builder(context)
                .title("发送内容到调试服务")
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                .input("输入要发送的内容", clip == null ? "" : clip, false, (dialog, input) -> {
                    String text = input.toString();
                    if (TextUtils.isEmpty(text)) {
                        return;
                    }
                    if (DebugClientService.getInstance().isDisconnected()) {
                        ToastUtils.showLong("调试服务已断开");
                        return;
                    }
                    DebugClientService.getInstance().log(text);
                    ToastUtils.showShort("已发送");
                })
                .positiveText("发送")
                .negativeText("取消")
                .show();
    }
}
