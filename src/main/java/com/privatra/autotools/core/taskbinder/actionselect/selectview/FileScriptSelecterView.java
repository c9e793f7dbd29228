/*
 * Lists every entry in the script directory from Pref on an IO thread and hands the list to the
 * file adapter (type 5) on the main thread. Each loadData() call replaces actionList with the full
 * listing and redraws the list, so refresh and load-more both reload the whole directory. The
 * search bar is shown.
 */
package com.privatra.autotools.core.taskbinder.actionselect.selectview;

import android.content.Context;
import android.util.AttributeSet;

import com.blankj.utilcode.util.FileUtils;
import com.privatra.autotools.Pref;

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

    public FileScriptSelecterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FileScriptSelecterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FileScriptSelecterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void loadData() {
        // Called once from the base constructor and again on each refresh or load-more; page is
        // not read, so every call lists the same directory.
        Observable.create(new ObservableOnSubscribe<List<File>>() {
            @Override
            public void subscribe(ObservableEmitter<List<File>> emitter) throws Exception {
                emitter.onNext(FileUtils.listFilesInDir(Pref.getScriptDirPath()));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<File>>() {
            @Override
            public void accept(List<File> tasks) throws Exception {
                // Replaces the whole list rather than appending, which keeps the adapter positions
                // equal to the directory listing.
                actionList = tasks;
                // The adapter is the file adapter the base class set up before its first
                // loadData() call, because getAdapterType() returns 5 and isSelf() is false.
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getAdapterType() {
        return 5;
    }

    @Override
    public boolean isShowSearch() {
        return true;
    }

    @Override
    protected void search(String key) {

    }

    @Override
    public boolean isSelf() {
        return false;
    }
}
