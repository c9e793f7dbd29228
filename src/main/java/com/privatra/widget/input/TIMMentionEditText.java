/*
 * An EditText that treats each "@" followed by non-whitespace and ending in one whitespace
 * character as a single unit. After every edit, colorMentionString rescans the text with the
 * patterns in mPatternMap and records where each mention sits in mRangeArrayList.
 * onSelectionChanged uses those ranges to move a caret out of a mention's interior and to widen
 * selections so they cover whole mentions. The wrapped input connection turns one backspace inside
 * or right after a mention into two steps: select the whole mention, then delete it. mIsSelected
 * and mLastSelectedRange carry state between those steps. A text watcher tells the listener when a
 * single typed character equals a registered tag.
 */
package com.privatra.widget.input;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TIMMentionEditText extends AppCompatEditText {
    /**
     * Maps each tag, as a one-character string, to the pattern for a full mention that starts with
     * it; both the scan and the watcher iterate over this map.
     */
    private Map<String, Pattern> mPatternMap = new HashMap<>();
    /**
     * 保存 TIMMentionString 的 Range
     */
    private List<Range> mRangeArrayList = new ArrayList<>();
    /**
     * 标注是否已通过删除键选中了一个 TIMMentionString
     */
    private boolean mIsSelected;
    /**
     * 自定义 TIMMentionString 的显示颜色
     */
    private int mTIMMentionTextColor;
    /**
     * 上次通过删除键选中的 TIMMentionString 的 Range
     */
    private Range mLastSelectedRange;
    private OnMentionInputListener mOnMentionInputListener;
    public static final String TIM_METION_TAG = "@";
    public static final Pattern TIM_MENTION_PATTERN = Pattern.compile("@[^\\s]+\\s");

    public TIMMentionEditText(Context context) {
        super(context);
        init();
    }

    public TIMMentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TIMMentionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Clearing first leaves only the default tag, whichever constructor calls this.
        mPatternMap.clear();
        mPatternMap.put(TIM_METION_TAG, TIM_MENTION_PATTERN);
        addTextChangedListener(new MentionTextWatcher());
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
          // The input connection handed to the keyboard is wrapped, so backspace reaches the
          // mention-aware delete handling below.
          return new HackInputConnection(super.onCreateInputConnection(outAttrs), true,this);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Rebuilds the mention ranges after each edit, so the selection and delete logic sees
        // current positions.
        colorMentionString();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // The delete handler selects a whole mention from end to start and records it here;
        // isEqual matches either order, so that selection is left alone instead of being snapped.
        if (mLastSelectedRange != null && mLastSelectedRange.isEqual(selStart, selEnd)) {
            return;
        }

        Range range = getRangeOfClosestMentionString(selStart, selEnd);
        // 结束 @ 的选择
        if (range != null && range.to == selEnd) {
            // A selection ending exactly at a mention's end clears the pending-delete flag, so the
            // next backspace starts the select-then-delete cycle afresh.
            mIsSelected = false;
        }

        // isWrappedBy needs a strictly interior position, so a caret on a mention's edge gets null
        // here and the setSelection calls below do not trigger further adjustment.
        Range rangeOfNearbyMentionString = getRangeOfNearbyMentionString(selStart, selEnd);
        if (rangeOfNearbyMentionString == null) {
            return;
        }

        // 选择的是一个TIMMentionString中间的位置
        if (selStart == selEnd) {
            // Moves the caret to the nearer edge of the mention, with ties going to the end; see
            // getAnchorPosition.
            setSelection(rangeOfNearbyMentionString.getAnchorPosition(selStart));
        } else {
            if (selEnd < rangeOfNearbyMentionString.to) {
                // Extends the selection end to cover the rest of the mention.
                setSelection(selStart, rangeOfNearbyMentionString.to);
            }
            if (selStart > rangeOfNearbyMentionString.from) {
                // Pulls the selection start back to the mention's first character.
                setSelection(rangeOfNearbyMentionString.from, selEnd);
            }
        }
    }

    public void setTIMMentionTextColor(int TIMMentionTextColor) {
        mTIMMentionTextColor = TIMMentionTextColor;
    }

    public List<String> getMentionList(boolean isCut) {
        List<String> stringList = new ArrayList<>();
        if (TextUtils.isEmpty(getText().toString())) {
            return stringList;
        }

        for (Map.Entry<String, Pattern> entry : mPatternMap.entrySet()) {
            Pattern pattern = entry.getValue();
            Matcher matcher = pattern.matcher(getText().toString());
            while (matcher.find()) {
                String mentionStr = matcher.group();
                if (isCut) {
                    mentionStr = mentionStr.substring(1, mentionStr.length() - 1);
                }
                if (!stringList.contains(mentionStr)) {
                    stringList.add(mentionStr);
                }
            }
        }
        return stringList;
    }

    public void setOnMentionInputListener(OnMentionInputListener onMentionInputListener) {
        mOnMentionInputListener = onMentionInputListener;
    }

    private class MentionTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // count == 1 means exactly one character was inserted at start, as with a typed key;
            // pasting several characters, even if they include a tag, sends no notice.
            if (count == 1 && !TextUtils.isEmpty(s)) {
                char input = s.toString().charAt(start);
                for (Map.Entry<String, Pattern> entry : mPatternMap.entrySet()) {
                    if (!entry.getKey().equals(String.valueOf(input))) {
                        continue;
                    }
                    if (mOnMentionInputListener != null) {
                        // The listener gets the matching map key, and only when one has been set.
                        mOnMentionInputListener.onMentionCharacterInput(entry.getKey());
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    private class HackInputConnection extends InputConnectionWrapper {
        private AppCompatEditText editText;

        HackInputConnection(InputConnection target, boolean mutable,TIMMentionEditText editText) {
            super(target, mutable);
            this.editText = editText;
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                int start = editText.getSelectionStart();
                int end = editText.getSelectionEnd();

                // contains has inclusive bounds, so a caret right after a mention's trailing space
                // counts as inside it.
                Range rangeOfClosestMentionString = getRangeOfClosestMentionString(start, end);
                // 在删除 @ 之后应该将标记的选中状态复位
                if (rangeOfClosestMentionString == null) {
                    mIsSelected = false;
                    return super.sendKeyEvent(event);
                }

                // At a mention's start the key takes the else branch and deletes the character
                // before it. Elsewhere in or just after a mention, the first backspace selects the
                // whole mention. Example: in "hi @bob x" the mention spans 3 to 8; a caret at 8
                // selects 3..8, and the follow-up delete leaves "hi x".
                if (!mIsSelected && start != rangeOfClosestMentionString.from) {
                    mIsSelected = true;
                    mLastSelectedRange = rangeOfClosestMentionString;
                    // mLastSelectedRange is recorded before this end-to-start selection, so
                    // onSelectionChanged recognises the selection and does not snap it.
                    setSelection(rangeOfClosestMentionString.to, rangeOfClosestMentionString.from);
                    // 再发送一个 delete 键删除选中的 @ 内容
                    sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    // The re-sent delete finds mIsSelected true, takes the else branch and removes
                    // the selected text, so one press deletes the whole mention; returning true
                    // marks this event handled.
                    return true;
                } else {
                    // Either the second step of that cycle or a delete at a mention's start: the
                    // flag is reset and the key passes through.
                    mIsSelected = false;
                    return super.sendKeyEvent(event);
                }

            }
            return super.sendKeyEvent(event);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // A single-character backward delete from the input method is replayed as delete key
            // down and up, so it gets the same mention handling; the result is true only if both
            // events are accepted.
            if (beforeLength == 1 && afterLength == 0) {
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }

            // Other deletion lengths skip the mention logic.
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }

    /**
     * 当前位置的 Range 对象，简单的 PODO
     */
    private class Range {
        /**
         * from is the mention's first index and to is one past its last character, trailing
         * whitespace included.
         */
        int from;
        int to;

        Range(int from, int to) {
            this.from = from;
            this.to = to;
        }

        boolean isWrappedBy(int start, int end) {
            // True when start or end lies strictly inside the range; positions equal to from or to
            // don't count.
            return (start > this.from && start < this.to) || (end > this.from && end < this.to);
        }

        boolean contains(int start, int end) {
            // Inclusive at both ends, so a caret at from or at to is contained.
            return this.from <= start && this.to >= end;
        }

        boolean isEqual(int start, int end) {
            return (this.from == start && this.to == end) || (this.from == end && this.to == start);
        }

        int getAnchorPosition(int start) {
            // Compares the distance from the start with the distance to the end and returns the
            // nearer edge, preferring to on a tie. For range 3..8, caret 6 gives 3-2=1, so 8;
            // caret 5 gives 2-3=-1, so 3.
            return (start - this.from) - (this.to - start) >= 0 ? this.to : this.from;
        }
    }

    /**
     * 清除已有的颜色 spans，并记录每个 TIMMentionString 的位置
     */
    private void colorMentionString() {
        // Any text change cancels a pending select-then-delete and drops all old ranges before
        // they are rebuilt.
        mIsSelected = false;
        if (mRangeArrayList != null) {
            mRangeArrayList.clear();
        }

        Editable text = getText();
        if (text == null || TextUtils.isEmpty(text.toString())) {
            return;
        }

        // 清除没有必要的 spans
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        // Removes every ForegroundColorSpan on the text.
        for (ForegroundColorSpan span : spans) {
            text.removeSpan(span);
        }

        int start = -1;
        int end = -1;
        String textToString = text.toString();
        for (Map.Entry<String, Pattern> entry : mPatternMap.entrySet()) {
            Pattern pattern = entry.getValue();
            Matcher matcher = pattern.matcher(textToString);
            while (matcher.find()) {
                String mentionString = matcher.group();
                // Searching from the previous end keeps repeated mentions at distinct positions:
                // in "@a @a " the first "@a " is found at 0 (end 3) and the second at 3, not again
                // at 0.
                if (start == -1 && end == -1) {
                    start = textToString.indexOf(mentionString);
                } else {
                    start = textToString.indexOf(mentionString, end);
                }
                end = start + mentionString.length();
                text.setSpan(null, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Ranges are appended in text order, which is the order the lookups below scan
                // them.
                mRangeArrayList.add(new Range(start, end));

            }
        }
    }

    /**
     * 基本保证一个光标位置只属于当前被点击到的 TIMMentionString 内部
     *
     * @param start 选择的开始位置
     * @param end 选择的结束位置
     * @return 如果位置属于一个 TIMMentionString 内部，则返回它的 Range 否则返回 null
     */
    private Range getRangeOfClosestMentionString(int start, int end) {
        if (mRangeArrayList == null) {
            return null;
        }

        // Returns the first stored range that contains the whole selection, or null if none does.
        for (Range range : mRangeArrayList) {
            if (range.contains(start, end)) {
                return range;
            }
        }
        return null;
    }

    /**
     * 如果选择的位置是一个 TIMMentionString 内部，则返回它的 Range
     *
     * @param start 选择的开始位置
     * @param end 选择的结束位置
     * @return 如果位置属于一个 TIMMentionString 内部，则返回它的 Range 否则返回 null
     */
    private Range getRangeOfNearbyMentionString(int start, int end) {
        if (mRangeArrayList == null) {
            return null;
        }

        // Returns the first range with either end of the selection strictly inside it.
        for (Range range : mRangeArrayList) {
            if (range.isWrappedBy(start, end)) {
                return range;
            }
        }
        return null;
    }

    /**
     * TIM mention character input
     */
    public interface OnMentionInputListener {
        /**
         * Input mention characters in edittext
         *
         * @param mentionChar default only "@"
         */
        void onMentionCharacterInput(String mentionChar);
    }
}
