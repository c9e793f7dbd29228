/*
 * Builds a compound view by inflating a layout with a title, a switch and a reward script list,
 * and passes two URL attributes from XML to that list. The attributes are read before inflation
 * and applied right after the children are looked up. Callers reach the children through the
 * getters to change the title or wire up the switch.
 */
package com.privatra.autotools.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.privatra.autotools.R;

public class RewardScriptRunView extends FrameLayout {
    RewardScriptListView scriptlist;
    SimpleSwitch simpleswitch;
    private String appconfigurl;
    private String scripturl;
    private TextView title;

    public RewardScriptRunView(@NonNull Context context) {
        super(context);
        initview(context, null);
    }

    public RewardScriptRunView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context, attrs);
    }

    public void initview(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // The attributes are read by raw indexes 1 and 2 into the styleable array. The order
            // of attributes in the declared styleable therefore decides which URL lands in which
            // field.
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.RewardScriptRunView);
            appconfigurl = array.getString(1);
            scripturl = array.getString(2);
            // Both strings are copied out before the recycle, so they stay usable afterwards.
            array.recycle();

        }
        inflate(context, R.layout.view_rewardscriptrun, this);
        title = findViewById(R.id.title);
        simpleswitch = findViewById(R.id.simpleswitch);
        scriptlist = findViewById(R.id.scriptlist);
        // The value is null when the view is built from code or the attribute is absent, and then
        // the list setter is skipped.
        if (appconfigurl!=null){
            scriptlist.setAppConfigUrl(appconfigurl);
        }
        if (scripturl!=null){
            scriptlist.setScriptUrl(scripturl);
        }
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }
    /**
     * Takes the View.VISIBLE, INVISIBLE or GONE constants.
     */
    public void setTitleVisibility(int visibility){
        this.title.setVisibility(visibility);
    }

    public SimpleSwitch getSimpleswitch() {
        return simpleswitch;
    }

    public RewardScriptListView getScriptlist() {
        return scriptlist;
    }

    public TextView getTitle() {
        return title;
    }

    /**
     * Returns only the XML value; nothing in this class changes it after construction.
     */
    public String getScripturl() {
        return scripturl;
    }
}
