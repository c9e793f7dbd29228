package com.privatra.autotools.core.dialog;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.privatra.theme.ThemeColorMaterialDialogBuilder;
import com.privatra.utils.DialogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * 以 Observable 形式给出结果的对话框。
 */
public class RxDialogs {

    /**
     * 确认对话框：点“确定”发出 true，点“取消”或取消对话框发出 false。
     */
    public static Observable<Boolean> confirm(Context context, int res) {
        PublishSubject<Boolean> subject = PublishSubject.create();
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            MaterialDialog dialog = new ThemeColorMaterialDialogBuilder(context)
                    .content(res)
                    .positiveText(android.R.string.ok)
                    .negativeText(android.R.string.cancel)
                    .onPositive((d, which) -> subject.onNext(true))
                    .onNegative((d, which) -> subject.onNext(false))
                    .cancelListener(d -> subject.onNext(false))
                    .dismissListener(d -> subject.onComplete())
                    .build();
            DialogUtils.showDialog(dialog);
        });
        return subject;
    }
}
