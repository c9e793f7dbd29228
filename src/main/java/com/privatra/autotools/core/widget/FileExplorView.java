/*
 * Shows the files of one directory as a vertical list inside a pull-to-refresh layout. Each load
 * lists mCurrentDir on the IO scheduler with FileUtils.listFilesInDir, then hands the result to
 * the adapter on the main thread. mCurrentDir is the shared state. setPath and onBackPressed
 * change it and then reload. Becoming visible or pulling to refresh reloads it unchanged. Back
 * navigation takes earlier directories from a stack of past states.
 */
package com.privatra.autotools.core.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.privatra.autotools.core.widget.adapter.FileManagerAdapter;
import com.privatra.constant.Constants;
import com.privatra.theme.widget.ThemeColorSmartRefreshLayout;
import com.privatra.utils.BackPressedHandler;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Stack;

public class FileExplorView extends ThemeColorSmartRefreshLayout implements BackPressedHandler, OnRefreshListener {

    private FileManagerAdapter mAdapter;
    private RecyclerView recyclerView;
    /**
     * Set to true after each listing has been handed to the adapter.
     */
    private boolean init = false;
    private String mRootdir = Constants.SDCARD_ROOT;
    /**
     * Field initialisers run in order, so mRootdir is already set when this first directory is
     * built.
     */
    private File mCurrentDir = new File(this.mRootdir);
    //文件状态堆栈
    private Stack<File> mDirStateHistory = new Stack<>();

    public FileExplorView(Context context) {
        super(context);
        init(context, null);
    }

    public FileExplorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The RecyclerView is the only child, so the refresh layout wraps it as its content.
        // addView gives it default layout params, which is why they can be read and changed right
        // after.
        addView(recyclerView = new RecyclerView(getContext()));
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(mAdapter = new FileManagerAdapter());
        setOnRefreshListener(this);

    }


    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Reloads every time this view becomes visible, so a directory changed while hidden is
        // listed fresh.
        if (visibility == VISIBLE) {
            loadData();
        }
    }

    private void loadData() {
        // mCurrentDir is read when the IO work runs, not when loadData is called. A change made
        // just after the call can still be the one listed.
        Observable.create(new ObservableOnSubscribe<List<File>>() {
            @Override
            public void subscribe(ObservableEmitter<List<File>> emitter) throws Exception {
                emitter.onNext(FileUtils.listFilesInDir(mCurrentDir));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Consumer<List<File>>() {
              @Override
              public void accept(List<File> box) throws Exception {
                  mAdapter.setData(box);
                  init = true;
              }
          });
    }


    @Override
    public boolean onBackPressed(Activity activity) {
        // An empty history leaves the current directory as it is and skips the reload.
        if (!mDirStateHistory.empty()) {
            mCurrentDir = mDirStateHistory.pop();
            loadData();
        }
        // Returns false in every case, whether or not a directory was popped.
        return false;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData();
        // Closes the refresh indicator after a fixed 1000 ms, whenever the asynchronous listing
        // actually finishes.
        refreshLayout.finishRefresh(1000);
    }

    /**
     * 设置当前目录
     * @param path
     */
    public void setPath(String path) {
        FileUtils.isFileExists(path);
        // A directory path is listed itself. Any other path lists its parent, so a path like
        // dir/name.txt shows the contents of dir.
        if (new File( path ).isDirectory()) {
            mCurrentDir = new File( path );
        } else {
            mCurrentDir = new File( path ).getParentFile();
        }
        loadData();
    }
}
