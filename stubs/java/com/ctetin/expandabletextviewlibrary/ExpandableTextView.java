// Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary), which no registry serves:
// a text view that shows text given by setContent folded to a few lines with a "展开" mark, and
// unfolds/folds it ("收起") on a tap.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ExpandableTextView extends AppCompatTextView {
    private static final int FOLDED_LINES = 4;
    private static final int FOLDED_CHARS = 120;
    private CharSequence content;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (content != null && isLong()) {
                expanded = !expanded;
                render();
            }
        });
    }

    public void setContent(String content) {
        this.content = content;
        this.expanded = false;
        render();
    }

    private boolean isLong() {
        if (content == null) return false;
        int lines = 1;
        for (int i = 0; i < content.length(); i++) if (content.charAt(i) == '\n') lines++;
        return content.length() > FOLDED_CHARS || lines > FOLDED_LINES;
    }

    private void render() {
        if (content == null || !isLong()) {
            setMaxLines(Integer.MAX_VALUE);
            setText(content);
            return;
        }
        if (expanded) {
            setMaxLines(Integer.MAX_VALUE);
            setEllipsize(null);
            setText(content + "  收起");
        } else {
            CharSequence head = content.length() > FOLDED_CHARS ? content.subSequence(0, FOLDED_CHARS) : content;
            setMaxLines(FOLDED_LINES);
            setEllipsize(TextUtils.TruncateAt.END);
            setText(head + "… 展开");
        }
    }
}
