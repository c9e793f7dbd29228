package com.privatra.ui.edit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.privatra.autotools.R;
import com.privatra.autotools.core.edit.Editor;
import com.privatra.autotools.core.pio.PFiles;
import com.privatra.event.EventMessage;
import com.privatra.event.ScriptEvent;
import com.privatra.ui.edit.editor.CodeEditor;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * The script editor: a CodeEditor with a run and a save button. handleIntent reads what to edit
 * from an intent: the text itself ("content"), a file ("path") or a content/file Uri (the
 * intent's data); "name" is the title, "runEnabled" and "saveEnabled" (default true) show the
 * two buttons, "readOnly" locks the text.
 */
public class EditorView extends FrameLayout {

    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_PATH = "path";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_RUN_ENABLED = "runEnabled";
    public static final String EXTRA_SAVE_ENABLED = "saveEnabled";
    public static final String EXTRA_READ_ONLY = "readOnly";

    private CodeEditor mEditor;
    private View mRun;
    private View mSave;
    private String mName;
    private File mFile;
    private Uri mUri;
    private boolean mRunEnabled = true;
    private boolean mSaveEnabled = true;
    private final PublishSubject<Boolean> mDestroyed = PublishSubject.create();

    public EditorView(Context context) {
        super(context);
        init();
    }

    public EditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_editor, this);
        mEditor = findViewById(R.id.code_editor);
        mRun = findViewById(R.id.run);
        mSave = findViewById(R.id.save);
        mRun.setOnClickListener(v -> run());
        mSave.setOnClickListener(v -> save());
    }

    /**
     * Takes the name and switches at once; the text is read on an io thread and shown in the
     * editor when the returned Observable is subscribed (it emits the text).
     */
    public Observable<String> handleIntent(Intent intent) {
        mRunEnabled = intent.getBooleanExtra(EXTRA_RUN_ENABLED, true);
        mSaveEnabled = intent.getBooleanExtra(EXTRA_SAVE_ENABLED, true);
        mRun.setVisibility(mRunEnabled ? VISIBLE : GONE);
        mSave.setVisibility(mSaveEnabled ? VISIBLE : GONE);
        mEditor.setReadOnly(intent.getBooleanExtra(EXTRA_READ_ONLY, false));
        mName = intent.getStringExtra(EXTRA_NAME);
        String content = intent.getStringExtra(EXTRA_CONTENT);
        String path = intent.getStringExtra(EXTRA_PATH);
        Observable<String> text;
        if (content != null) {
            text = Observable.just(content);
        } else if (path != null) {
            mFile = new File(path);
            mEditor.setDir(mFile.getParent());
            if (mName == null) {
                mName = mFile.getName();
            }
            final File file = mFile;
            text = Observable.fromCallable(() -> PFiles.read(file)).subscribeOn(Schedulers.io());
        } else if (intent.getData() != null) {
            mUri = intent.getData();
            if (mName == null) {
                mName = mUri.getLastPathSegment();
            }
            final Uri uri = mUri;
            text = Observable.fromCallable(() -> {
                InputStream in = getContext().getContentResolver().openInputStream(uri);
                if (in == null) {
                    throw new IllegalArgumentException("无法读取 " + uri);
                }
                return PFiles.read(in);
            }).subscribeOn(Schedulers.io());
        } else {
            return Observable.error(new IllegalArgumentException("没有要编辑的内容"));
        }
        if (mName == null) {
            mName = "";
        }
        return text.observeOn(AndroidSchedulers.mainThread())
                .takeUntil(mDestroyed)
                .doOnNext(t -> {
                    mEditor.setText(t);
                    mEditor.markTextAsSaved();
                });
    }

    public String getName() {
        return mName;
    }

    public Editor getEditor() {
        return mEditor;
    }

    public boolean isTextChanged() {
        return mEditor.isTextChanged();
    }

    /** writes the text back to the file or Uri it came from */
    public void save() {
        if (!mSaveEnabled) {
            return;
        }
        final String text = mEditor.getText();
        final File file = mFile;
        final Uri uri = mUri;
        if (file == null && uri == null) {
            return;
        }
        Observable.fromCallable(() -> {
            if (file != null) {
                return PFiles.write(file.getPath(), text);
            }
            OutputStream out = getContext().getContentResolver().openOutputStream(uri, "wt");
            if (out == null) {
                return false;
            }
            try {
                out.write(text.getBytes(StandardCharsets.UTF_8));
            } finally {
                out.close();
            }
            return true;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ok -> {
                    if (ok) {
                        mEditor.markTextAsSaved();
                        ToastUtils.showShort(R.string.text_saved_local);
                    } else {
                        ToastUtils.showShort(R.string.text_save_failed_local);
                    }
                }, e -> ToastUtils.showShort(e.getMessage()));
    }

    /** runs the file (saved first), or the text itself when it has no file */
    public void run() {
        if (!mRunEnabled) {
            return;
        }
        if (mFile != null) {
            if (mSaveEnabled && mEditor.isTextChanged()) {
                PFiles.write(mFile.getPath(), mEditor.getText());
                mEditor.markTextAsSaved();
            }
            EventBus.getDefault().post(new ScriptEvent(EventMessage.ACTION_SCRIPT_RUN_LOCAL, mFile.getPath()));
        } else {
            EventBus.getDefault().post(new ScriptEvent(EventMessage.ACTION_SCRIPT_RUN_UNICLOUD, mEditor.getText()));
        }
    }

    /** a text still loading is no longer shown; a save still running completes */
    public void destroy() {
        mDestroyed.onNext(true);
    }
}
