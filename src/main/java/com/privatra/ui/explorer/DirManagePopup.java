/*
 * Bottom sheet offering rename, delete and close actions for one directory that represents a
 * script group. onCreate binds the views from the popup_bottom_dir_manage layout and sends each
 * click to a helper, passing the directory given at construction. Delete asks for confirmation in
 * a three-button dialog. On the positive choice it clears the directory's contents on an IO thread
 * and reports the outcome in a toast on the main thread. Rename opens an input dialog prefilled
 * with the current name and renames the directory on confirm.
 */
package com.privatra.ui.explorer;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.privatra.autotools.R;
import com.privatra.theme.ThemeColorMaterialDialogBuilder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class DirManagePopup extends BottomPopupView {
    /**
     * The directory every action works on, fixed for the life of the popup.
     */
    private File mDir;
    private RelativeLayout delete;
    private RelativeLayout manage;
    private RelativeLayout rename;
    private TextView close;

    public DirManagePopup(@NonNull Context context, File dir) {
        super(context);
        mDir = dir;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_bottom_dir_manage;
    }

    @Override
    protected void onCreate() {
        // super.onCreate() inflates the layout from getImplLayoutId(), so the findViewById calls
        // below must come after it.
        super.onCreate();
        rename = findViewById(R.id.rename);
        manage = findViewById(R.id.manage);
        delete = findViewById(R.id.delete);
        close = findViewById(R.id.close);
        rename.setOnClickListener(v -> {
            renameDir(mDir);
        });
        manage.setOnClickListener(v -> {
            manage(mDir);
        });
        delete.setOnClickListener(v -> {
            delete(mDir);
        });
        close.setOnClickListener(v -> {
            dismiss();
        });

    }

    private void delete(File dir) {
        new ThemeColorMaterialDialogBuilder(getContext())
                .title(R.string.text_alt)
                .titleColor(Color.GRAY)
                .content(R.string.text_deletegroup_alt)
                .contentColor(Color.RED)
                .positiveText(R.string.text_delete_all)
                .negativeText(R.string.text_delete_this_group)
                .neutralText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // deleteAllInDir removes the directory's contents but keeps the directory
                        // itself. It runs on the IO scheduler so that a large group does not block
                        // the UI, and the Boolean result comes back on the main thread, where
                        // toasts can be shown.
                        Observable.fromCallable(() -> FileUtils.deleteAllInDir(dir))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean b) throws Exception {
                                        // True shows the success message and false shows the
                                        // failure message, both as long toasts.
                                        if (b){
                                            ToastUtils.getDefaultMaker().showLong("分组删除结果:成功");
                                        }else {
                                            ToastUtils.getDefaultMaker().showLong("分组删除结果：失败");
                                        }
                                    }
                                });
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                    }
                })
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                    }
                })
                .show();
    }

    private void renameDir(File dir) {
        // The dialog title is fixed text, and the input starts out holding the directory's current
        // name.
        new XPopup.Builder(getContext()).asInputConfirm("分组重命名", dir.getName(), new OnInputConfirmListener() {
            @Override
            public void onConfirm(String text) {
                // FileUtils.rename gives the directory the typed name inside the same parent,
                // running on the main thread that delivers the confirm callback.
                FileUtils.rename(dir, text);
            }
        }).show();
    }

    private void manage(File dir) {

    }
}
