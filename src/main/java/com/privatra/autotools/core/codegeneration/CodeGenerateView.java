package com.privatra.autotools.core.codegeneration;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.privatra.automator.accessibility.NodeInfo;
import com.privatra.autotools.R;
import com.privatra.autotools.core.analy.window.LayoutAnalyFloatyWindow;

/**
 * Writes script code that finds the selected node by the attributes ticked and runs the action
 * picked on it. Copy puts the code on the clipboard; close reports code 1 to the listener.
 */
public class CodeGenerateView extends LinearLayout {

    private final String mPackage;
    private final String mActivity;
    private final NodeInfo mRootNode;
    private final NodeInfo mNode;
    private final LayoutAnalyFloatyWindow.ActionListener mListener;
    private final CheckBox mUseId, mUseText, mUseDesc, mUseClassName;
    private final RadioGroup mActions;
    private final TextView mCode;

    public CodeGenerateView(Context context, String pkg, String activity, NodeInfo rootNode, NodeInfo node,
                            LayoutAnalyFloatyWindow.ActionListener listener) {
        super(context);
        mPackage = pkg;
        mActivity = activity;
        mRootNode = rootNode;
        mNode = node;
        mListener = listener;
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int pad = dp(8);
        setPadding(pad, pad, pad, pad);

        TextView title = new TextView(context);
        title.setText(R.string.text_generate_code);
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        addView(title);

        LinearLayout conditions = new LinearLayout(context);
        conditions.setOrientation(HORIZONTAL);
        mUseId = checkBox(conditions, "id", node != null && node.getId() != null);
        mUseText = checkBox(conditions, "text", node != null && node.getText() != null && !node.getText().isEmpty());
        mUseDesc = checkBox(conditions, "desc", node != null && node.getDesc() != null && !node.getDesc().isEmpty());
        mUseClassName = checkBox(conditions, "className", node != null && node.getId() == null);
        addView(conditions);

        mActions = new RadioGroup(context);
        mActions.setOrientation(RadioGroup.HORIZONTAL);
        String[] actions = {"click", "longClick", "exists", "bounds"};
        for (int i = 0; i < actions.length; i++) {
            RadioButton button = new RadioButton(context);
            button.setId(i + 1);
            button.setText(actions[i]);
            button.setTextColor(Color.BLACK);
            mActions.addView(button);
        }
        mActions.check(1);
        mActions.setOnCheckedChangeListener((group, checkedId) -> generate());
        addView(mActions);

        mCode = new TextView(context);
        mCode.setTextIsSelectable(true);
        mCode.setTextColor(Color.BLACK);
        mCode.setBackgroundColor(0xffeeeeee);
        mCode.setPadding(pad, pad, pad, pad);
        mCode.setTypeface(android.graphics.Typeface.MONOSPACE);
        addView(mCode, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(HORIZONTAL);
        Button copy = new Button(context);
        copy.setText(R.string.text_copy_code);
        copy.setOnClickListener(v -> {
            ClipboardUtils.copyText(mCode.getText());
            ToastUtils.showShort(R.string.text_already_copy_to_clip);
        });
        buttons.addView(copy);
        Button close = new Button(context);
        close.setText(R.string.exit);
        close.setOnClickListener(v -> {
            if (mListener != null) mListener.onAction(1);
        });
        buttons.addView(close);
        addView(buttons);

        generate();
    }

    private CheckBox checkBox(LinearLayout parent, String text, boolean checked) {
        CheckBox box = new CheckBox(getContext());
        box.setText(text);
        box.setTextColor(Color.BLACK);
        box.setChecked(checked);
        box.setOnCheckedChangeListener((b, c) -> generate());
        parent.addView(box);
        return box;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
    }

    private void generate() {
        if (mNode == null) {
            mCode.setText("");
            return;
        }
        StringBuilder selector = new StringBuilder();
        if (mUseId.isChecked() && mNode.getId() != null) append(selector, "id", quote(mNode.getId()));
        if (mUseText.isChecked() && mNode.getText() != null) append(selector, "text", quote(mNode.getText()));
        if (mUseDesc.isChecked() && mNode.getDesc() != null) append(selector, "desc", quote(mNode.getDesc()));
        if (mUseClassName.isChecked() && mNode.getClassName() != null) append(selector, "className", quote(mNode.getClassName()));
        if (selector.length() == 0) append(selector, "className", quote(String.valueOf(mNode.getClassName())));
        StringBuilder code = new StringBuilder();
        code.append("// ").append(mPackage).append(" / ").append(mActivity).append('\n');
        int checked = mActions.getCheckedRadioButtonId();
        switch (checked) {
            case 2:
                code.append(selector).append(".findOne().longClick();");
                break;
            case 3:
                code.append("if (").append(selector).append(".exists()) {\n    toast(\"found\");\n}");
                break;
            case 4:
                code.append("var b = ").append(selector).append(".findOne().bounds();\n")
                        .append("click(b.centerX(), b.centerY());");
                break;
            default:
                code.append(selector).append(".findOne().click();");
        }
        mCode.setText(code);
    }

    private static void append(StringBuilder selector, String name, String value) {
        if (selector.length() > 0) selector.append('.');
        selector.append(name).append('(').append(value).append(')');
    }
}
