package com.privatra.autotools.core.widget.filechooser;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.privatra.autotools.core.pio.PFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * A dialog that walks the folders below a root folder and picks one file, or (chooseDir) one
 * folder. singleChoice() gives the pick as an Observable that completes empty on cancel.
 */
public class FileChooserDialogBuilder {

    public interface SingleChoiceCallback {
        void onSelected(PFile file);
    }

    private final Context mContext;
    private CharSequence mTitle;
    private File mRootDir;
    private File mCurrentDir;
    private boolean mChooseDir = false;
    private SingleChoiceCallback mCallback;
    private boolean mDone;

    public FileChooserDialogBuilder(Context context) {
        mContext = context;
    }

    public FileChooserDialogBuilder title(int titleRes) {
        mTitle = mContext.getString(titleRes);
        return this;
    }

    public FileChooserDialogBuilder title(CharSequence title) {
        mTitle = title;
        return this;
    }

    /** the walk stays below rootDir and starts in initialDir (or rootDir) */
    public FileChooserDialogBuilder dir(String rootDir, String initialDir) {
        mRootDir = new File(rootDir);
        File initial = initialDir == null ? null : new File(initialDir);
        mCurrentDir = initial != null && initial.isDirectory() ? initial : mRootDir;
        return this;
    }

    public FileChooserDialogBuilder dir(String rootDir) {
        return dir(rootDir, rootDir);
    }

    /** pick a folder instead of a file */
    public FileChooserDialogBuilder chooseDir() {
        mChooseDir = true;
        return this;
    }

    public FileChooserDialogBuilder singleChoice(SingleChoiceCallback callback) {
        mCallback = callback;
        return this;
    }

    /** shows the dialog; the pick is emitted once, then the stream completes */
    public Observable<PFile> singleChoice() {
        final PublishSubject<PFile> subject = PublishSubject.create();
        mCallback = file -> {
            subject.onNext(file);
            subject.onComplete();
        };
        mOnCancel = subject::onComplete;
        show();
        return subject;
    }

    private Runnable mOnCancel;

    public void show() {
        if (mRootDir == null) {
            dir("/", "/");
        }
        showDir(mCurrentDir);
    }

    private void showDir(final File dir) {
        mCurrentDir = dir;
        final List<File> entries = new ArrayList<>();
        final List<String> names = new ArrayList<>();
        boolean canGoUp = !dir.equals(mRootDir) && dir.getParentFile() != null;
        if (canGoUp) {
            entries.add(dir.getParentFile());
            names.add("..");
        }
        File[] files = dir.listFiles();
        if (files != null) {
            Arrays.sort(files, (a, b) -> {
                if (a.isDirectory() != b.isDirectory()) return a.isDirectory() ? -1 : 1;
                return a.getName().compareToIgnoreCase(b.getName());
            });
            for (File f : files) {
                if (f.isDirectory() || !mChooseDir) {
                    entries.add(f);
                    names.add(f.isDirectory() ? f.getName() + "/" : f.getName());
                }
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setTitle(mTitle == null ? dir.getPath() : mTitle + "\n" + dir.getPath())
                .setItems(names.toArray(new String[0]), (d, which) -> {
                    File picked = entries.get(which);
                    if (picked.isDirectory()) {
                        showDir(picked);
                    } else {
                        finish(picked);
                    }
                })
                .setNegativeButton(android.R.string.cancel, (d, w) -> cancel());
        if (mChooseDir) {
            builder.setPositiveButton(android.R.string.ok, (d, w) -> finish(dir));
        }
        AlertDialog dialog = builder.create();
        dialog.setOnCancelListener(d -> cancel());
        dialog.show();
    }

    private void finish(File file) {
        if (mDone) return;
        mDone = true;
        if (mCallback != null) {
            mCallback.onSelected(new PFile(file.getPath()));
        }
    }

    private void cancel() {
        if (mDone) return;
        mDone = true;
        if (mOnCancel != null) {
            mOnCancel.run();
        }
    }
}
