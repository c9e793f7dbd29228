package com.privatra.autotools.core.widget.jsonedit;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;

/**
 * An editor for one JSON text (a script bean, a config file). setJson shows the text indented when
 * it is valid JSON, as it is otherwise; getJson gives the text as edited.
 */
public class JsonEditView extends FrameLayout {

    private EditText mEditText;

    public JsonEditView(Context context) {
        super(context);
        init();
    }

    public JsonEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.setFillViewport(true);
        mEditText = new EditText(getContext());
        mEditText.setTypeface(Typeface.MONOSPACE);
        mEditText.setGravity(Gravity.TOP | Gravity.START);
        mEditText.setTextSize(13);
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        scrollView.addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setJson(String json) {
        mEditText.setText(format(json));
    }

    public String getJson() {
        return mEditText.getText().toString();
    }

    private static String format(String json) {
        if (json == null) {
            return "";
        }
        try {
            Object value = JSON.parse(json, Feature.OrderedField);
            if (value == null) {
                return json;
            }
            return JSON.toJSONString(value, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue);
        } catch (Exception e) {
            return json;
        }
    }
}
