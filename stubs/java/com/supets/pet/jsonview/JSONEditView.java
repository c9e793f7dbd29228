// Stand-in for the jsonview library's JSONEditView (com.supets.pet.jsonview), which no registry
// serves: an editor for a JSON text. formatJsonInput shows a text formatted in the editor;
// doFormatOutput checks the edited text and reports it (compact JSON and true, or the text as typed
// and false) to the JSONEditViewListener; getJsonContent gives the edited text.
package com.supets.pet.jsonview;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

public class JSONEditView extends LinearLayout {
    public interface JSONEditViewListener {
        void formatOutput(String json, boolean status);
    }

    private final EditText editor;
    private JSONEditViewListener listener;

    public JSONEditView(Context context) {
        this(context, null);
    }

    public JSONEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        editor = new EditText(context);
        editor.setTypeface(Typeface.MONOSPACE);
        editor.setGravity(Gravity.TOP | Gravity.START);
        editor.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        editor.setHorizontallyScrolling(false);
        addView(editor, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setJSONEditViewListener(JSONEditViewListener listener) {
        this.listener = listener;
    }

    public void formatJsonInput(String json) {
        editor.setText(JSONFormatUtil.log(json));
    }

    public void doFormatOutput() {
        String text = getJsonContent();
        String compact = JSONFormatUtil.compact(text);
        if (listener != null) {
            if (compact != null) listener.formatOutput(compact, true);
            else listener.formatOutput(text, false);
        }
    }

    public String getJsonContent() {
        return editor.getText().toString();
    }
}
