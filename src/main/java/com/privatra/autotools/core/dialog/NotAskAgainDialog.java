package com.privatra.autotools.core.dialog;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.privatra.utils.FastSPUtils;

/**
 * 带“不再提示”勾选框的对话框。勾选过之后，同一 key 的对话框不再显示。
 */
public class NotAskAgainDialog {

    private static final String PREF_NAME = "NotAskAgainDialog";

    public static class Builder extends MaterialDialog.Builder {

        private final String mKey;

        /**
         * @param key 区分不同对话框的名字，记录“不再提示”用
         */
        public Builder(Context context, String key) {
            super(context);
            mKey = key;
            checkBoxPrompt("不再提示", false, (buttonView, isChecked) ->
                    FastSPUtils.getInstance(PREF_NAME).put(mKey, isChecked));
        }

        /**
         * 显示对话框；用户选过“不再提示”时不显示并返回 null。
         */
        @Override
        public MaterialDialog show() {
            if (FastSPUtils.getInstance(PREF_NAME).getBoolean(mKey, false)) {
                return null;
            }
            return super.show();
        }
    }
}
