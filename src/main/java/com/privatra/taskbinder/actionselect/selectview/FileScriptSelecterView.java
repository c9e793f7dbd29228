/*
 * Lists the files of the script directory in a searchable file-selection list that uses adapter
 * type 5. loadData reads the directory on an RxJava io thread and delivers the list on the main
 * thread. There it replaces actionList and refreshes the adapter, and a checked file is reported
 * through the base view's selectFileScript.
 */
package com.privatra.taskbinder.actionselect.selectview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;
import com.privatra.constant.Pref;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class FileScriptSelecterView extends BaseSelectView {
    public FileScriptSelecterView(Context context) {
        super(context);
    }

    public FileScriptSelecterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FileScriptSelecterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FileScriptSelecterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean isSelf() {
        return false;
    }

    @Override
    public boolean isShowSearch() {
        return true;
    }

    @Override
    public int getAdapterType() {
        return 5;
    }

    @Override
    public void loadData() {
        // Each call rereads the whole directory and ignores page, so refresh and load-more both
        // replace the list with the same listing.
        Observable.create(new ObservableOnSubscribe<List<File>>() {
            @Override
            public void subscribe(ObservableEmitter<List<File>> e) throws Exception {
                e.onNext(FileUtils.listFilesInDir(Pref.getScriptDirPath()));
                e.onComplete();

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> actionList) throws Exception {
                        // The qualified FileScriptSelecterView.this is needed because the
                        // parameter named actionList hides the inherited field.
                        FileScriptSelecterView.this.actionList = actionList;
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }
                });

    }


    /**
     * Empty, so the search button shown by isShowSearch has no effect in this view.
     */
    @Override
    protected void search(String srvstr) {

    }
}
