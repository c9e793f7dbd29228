package com.privatra.autotools.core.dialog;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.snackbar.Snackbar;
import com.privatra.autotools.core.pio.PFiles;
import com.privatra.constant.Pref;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Operations on the local script folder (Pref.getScriptDirPath()). importFile copies a file or a
 * stream into it under a name that is not taken yet, tells the user where it went (a Snackbar on
 * the given view, else a toast) and emits the new file's path; a failure is told and the
 * Observable completes empty.
 */
public class ScriptOperations {

    private final Context mContext;
    private final View mView;

    public ScriptOperations(Context context, View view) {
        mContext = context;
        mView = view;
    }

    /** imports the file at path, keeping its name */
    public Observable<String> importFile(final String path) {
        return Observable.fromCallable(() -> {
            try (InputStream in = new FileInputStream(path)) {
                return copyToScriptDir(PFiles.getNameWithoutExtension(path), in, PFiles.getExtension(path));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::notifyImported)
                .doOnError(this::notifyFailed)
                .onErrorResumeNext(Observable.empty());
    }

    /** imports the stream as prefix.ext (an empty prefix gets a name by date) */
    public Observable<String> importFile(final String prefix, final InputStream inputStream, final String ext) {
        return Observable.fromCallable(() -> {
            try (InputStream in = inputStream) {
                String name = prefix;
                if (name == null || name.isEmpty()) {
                    name = "导入脚本_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                }
                return copyToScriptDir(name, in, ext);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::notifyImported)
                .doOnError(this::notifyFailed)
                .onErrorResumeNext(Observable.empty());
    }

    private String copyToScriptDir(String name, InputStream in, String ext) throws IOException {
        String suffix = ext == null || ext.isEmpty() ? "" : "." + ext;
        File dir = new File(Pref.getScriptDirPath());
        File file = new File(dir, name + suffix);
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, name + "(" + i + ")" + suffix);
        }
        if (!FileIOUtils.writeFileFromIS(file, in)) {
            throw new IOException("无法写入 " + file.getPath());
        }
        return file.getPath();
    }

    private void notifyImported(String path) {
        show("已导入到 " + PFiles.getSimplifiedPath(path));
    }

    private void notifyFailed(Throwable e) {
        show("导入失败: " + e.getMessage());
    }

    private void show(String text) {
        if (mView != null) {
            Snackbar.make(mView, text, Snackbar.LENGTH_LONG).show();
        } else {
            ToastUtils.showLong(text);
        }
    }
}
