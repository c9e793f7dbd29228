package com.privatra.ui.edit.editor;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.privatra.autotools.core.edit.Editor;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * The script text editor: a plain multi-line text field with undo/redo, find and replace (plain
 * text or regular expression) and the unsaved-changes mark the editor screens need.
 */
public class CodeEditor extends FrameLayout implements Editor {

    /** A find or replace pattern that is not a valid regular expression. */
    public static class CheckedPatternSyntaxException extends Exception {
        public CheckedPatternSyntaxException(PatternSyntaxException cause) {
            super(cause.getMessage(), cause);
        }
    }

    private static final int MAX_HISTORY = 100;

    private EditText mEditText;
    private final Deque<String> mUndo = new ArrayDeque<>();
    private final Deque<String> mRedo = new ArrayDeque<>();
    private String mLastText = "";
    private boolean mRestoring = false;
    private String mSavedText = "";
    private String mDir;

    public CodeEditor(Context context) {
        super(context);
        init();
    }

    public CodeEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.setFillViewport(true);
        mEditText = new EditText(getContext());
        mEditText.setTypeface(Typeface.MONOSPACE);
        mEditText.setTextSize(14);
        mEditText.setGravity(Gravity.TOP | Gravity.START);
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        mEditText.setHorizontallyScrolling(false);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (!mRestoring && !text.equals(mLastText)) {
                    mUndo.push(mLastText);
                    if (mUndo.size() > MAX_HISTORY) {
                        mUndo.removeLast();
                    }
                    mRedo.clear();
                }
                mLastText = text;
            }
        });
        scrollView.addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** the folder of the file being edited, or null */
    public void setDir(String dir) {
        mDir = dir;
    }

    public void setReadOnly(boolean readOnly) {
        mEditText.setFocusable(!readOnly);
        mEditText.setFocusableInTouchMode(!readOnly);
    }

    /** true while the text differs from the one last marked as saved */
    public boolean isTextChanged() {
        return !getText().equals(mSavedText);
    }

    private void restore(String text) {
        mRestoring = true;
        mEditText.setText(text);
        mEditText.setSelection(text.length());
        mRestoring = false;
    }

    @Override
    public void undo() {
        if (!mUndo.isEmpty()) {
            mRedo.push(getText());
            restore(mUndo.pop());
        }
    }

    @Override
    public void redo() {
        if (!mRedo.isEmpty()) {
            mUndo.push(getText());
            restore(mRedo.pop());
        }
    }

    @Override
    public String getText() {
        return mEditText.getText().toString();
    }

    /** a new text: it starts a new undo history */
    @Override
    public void setText(String text) {
        mRestoring = true;
        mEditText.setText(text == null ? "" : text);
        mRestoring = false;
        mUndo.clear();
        mRedo.clear();
    }

    @Override
    public void insert(String content) {
        int start = Math.max(mEditText.getSelectionStart(), 0);
        int end = Math.max(mEditText.getSelectionEnd(), 0);
        mEditText.getText().replace(Math.min(start, end), Math.max(start, end), content);
    }

    /** inserts at the given column of the line the cursor is on */
    @Override
    public void insert(int column, String content) {
        String text = getText();
        int cursor = Math.max(mEditText.getSelectionStart(), 0);
        int lineStart = text.lastIndexOf('\n', cursor - 1) + 1;
        int lineEnd = text.indexOf('\n', lineStart);
        if (lineEnd < 0) {
            lineEnd = text.length();
        }
        int offset = Math.min(lineStart + Math.max(column, 0), lineEnd);
        mEditText.getText().insert(offset, content);
    }

    @Override
    public void jumpTo(int line, int column) {
        String text = getText();
        int offset = 0;
        for (int i = 0; i < line && offset >= 0; i++) {
            int next = text.indexOf('\n', offset);
            offset = next < 0 ? -1 : next + 1;
        }
        if (offset < 0) {
            offset = text.length();
        }
        int lineEnd = text.indexOf('\n', offset);
        if (lineEnd < 0) {
            lineEnd = text.length();
        }
        mEditText.requestFocus();
        mEditText.setSelection(Math.min(offset + Math.max(column, 0), lineEnd));
    }

    @Override
    public void markTextAsSaved() {
        mSavedText = getText();
    }

    @Override
    public String getDir() {
        return mDir;
    }

    private Pattern compile(String pattern, boolean regex) throws CheckedPatternSyntaxException {
        try {
            return regex ? Pattern.compile(pattern) : Pattern.compile(Pattern.quote(pattern));
        } catch (PatternSyntaxException e) {
            throw new CheckedPatternSyntaxException(e);
        }
    }

    /** selects the next match after the cursor, from the start again when there is none */
    @Override
    public void find(String pattern, boolean regex) throws CheckedPatternSyntaxException {
        Matcher matcher = compile(pattern, regex).matcher(getText());
        int from = Math.max(mEditText.getSelectionEnd(), 0);
        if (matcher.find(from) || matcher.find(0)) {
            mEditText.requestFocus();
            mEditText.setSelection(matcher.start(), matcher.end());
        }
    }

    /** replaces the next match after the cursor and selects the replacement */
    @Override
    public void replace(String pattern, String replacement, boolean regex) throws CheckedPatternSyntaxException {
        Pattern p = compile(pattern, regex);
        String text = getText();
        Matcher matcher = p.matcher(text);
        int from = Math.max(mEditText.getSelectionStart(), 0);
        int selEnd = Math.max(mEditText.getSelectionEnd(), 0);
        boolean selected = matcher.find(from) && matcher.start() == from && matcher.end() == selEnd;
        if (selected || matcher.find(selEnd) || matcher.find(0)) {
            String value = regex ? expand(matcher, replacement) : replacement;
            int start = matcher.start();
            mEditText.getText().replace(start, matcher.end(), value);
            mEditText.setSelection(start, start + value.length());
        }
    }

    @Override
    public void replaceAll(String pattern, String replacement, boolean regex) throws CheckedPatternSyntaxException {
        Matcher matcher = compile(pattern, regex).matcher(getText());
        String result = matcher.replaceAll(regex ? replacement : Matcher.quoteReplacement(replacement));
        mEditText.setText(result);
    }

    /** the replacement with the groups of this match filled in */
    private static String expand(Matcher matcher, String replacement) {
        StringBuffer sb = new StringBuffer();
        matcher.appendReplacement(sb, replacement);
        return sb.substring(matcher.start());
    }
}
