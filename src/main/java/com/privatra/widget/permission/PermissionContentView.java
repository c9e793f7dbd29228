/*
 * A card view that inflates a layout holding an icon, a title, a summary and a switch. It takes
 * its initial text and colors from XML attributes. The switch's own listener tints the icon green
 * when checked and red otherwise, then forwards the event to an optional caller listener. Each
 * setter updates both its stored field and the matching view, so the setters rely on init having
 * found the child views.
 */
package com.privatra.widget.permission;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.privatra.autotools.R;

public class PermissionContentView extends CardView {

    private String title;
    private String summary;

    private int titlecolor = Color.BLACK;
    private int summarycolor = Color.GRAY;

    private ImageView imicon;
    private AppCompatTextView tvtitle;
    private AppCompatTextView tvsummary;
    private SwitchCompat swopen;

    public PermissionContentView(Context context) {
        super(context);
        init(null);
    }

    public PermissionContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs){
        if(attrs != null){
            // Only the two-argument constructor passes attributes; when a color attribute is
            // absent, the getColor fallbacks of black and gray match the field defaults.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.permissioncontent);
            this.title = typedArray.getString(R.styleable.permissioncontent_title);
            this.summary = typedArray.getString(R.styleable.permissioncontent_summary);
            this.titlecolor = typedArray.getColor(R.styleable.permissioncontent_titleTextColor, Color.BLACK);
            this.summarycolor = typedArray.getColor(R.styleable.permissioncontent_summaryTextColor, Color.GRAY);
            // The values have already been copied into fields, so the TypedArray can be recycled
            // here.
            typedArray.recycle();
        }
        View mRootView = inflate(getContext(), R.layout.permission_content, this);

        tvtitle = mRootView.findViewById(R.id.tv_title);
        tvsummary = mRootView.findViewById(R.id.tv_summary);
        imicon = mRootView.findViewById(R.id.im_icon);
        swopen = mRootView.findViewById(R.id.sw_open);
        // Installs the tinting listener with no callback, so the icon follows the switch even
        // before a caller sets its own listener.
        setCheckedChanged(null);

        // A null title or summary keeps whatever text the inflated layout defines.
        if(title != null){
            tvtitle.setText(title);
        }
        tvtitle.setTextColor(titlecolor);
        if (summary != null) {
            tvsummary.setText(summary);
        }
        tvsummary.setTextColor(summarycolor);
    }

    public void setChecked(boolean ischecked){
        swopen.setChecked(ischecked);
        // The icon is tinted directly here because the switch fires its listener only when the
        // checked state actually changes.
        imicon.setColorFilter(ischecked ? Color.GREEN : Color.RED);
    }

    public void setTitle(String title){
        this.title = title;
        tvtitle.setText(title);
    }

    public void setSummary(String summary){
        this.summary = summary;
        tvsummary.setText(summary);
    }

    public void setTitlecolor(int titlecolor) {
        this.titlecolor = titlecolor;
        tvtitle.setTextColor(titlecolor);
    }

    public void setSummarycolor(int summarycolor) {
        this.summarycolor = summarycolor;
        tvsummary.setTextColor(summarycolor);
    }

    /**
     * Each call replaces the previous listener, and passing null leaves only the icon tinting.
     */
    public void setCheckedChanged(CompoundButton.OnCheckedChangeListener checkedChanged){
        swopen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                imicon.setColorFilter(isChecked ? Color.GREEN : Color.RED);
                if (checkedChanged != null) {
                    checkedChanged.onCheckedChanged(buttonView, isChecked);
                }
            }
        });
    }
}
