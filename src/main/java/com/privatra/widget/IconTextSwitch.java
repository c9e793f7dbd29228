/*
 * Builds an icon-and-title toggle by inflating a layout into this LinearLayout and recoloring its
 * background, icon and title whenever the checked state changes. Each constructor first fills
 * title, back, icon and checked, from XML attributes or from defaults. initview then inflates the
 * children, applies those values and ends with setChecked. The setters for title, back and icon
 * only store their values and do not update the views already shown.
 */
package com.privatra.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privatra.autotools.R;

/**
 * 图标文字开关
 */
public class IconTextSwitch extends LinearLayout {


    private LinearLayout ll_back;
    private ImageView im_icon;
    private TextView tv_title;
    private String title;//标题
    private int back;//背景
    private int icon;//图标
    /**
     * Writing this public field directly changes the state without the recoloring that setChecked
     * performs.
     */
    public boolean checked;//是否开启

    /**
     * Without attributes the title stays null, so the title view shows no text.
     */
    public IconTextSwitch(Context context) {
        super(context);
        this.checked = false;
        this.back = R.drawable.shape_script_switch_back;
        this.icon = R.drawable.ic_script_switch_acc;
        initview();
    }

    public IconTextSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initattrs(attrs);
        initview();
    }

    public IconTextSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initattrs(attrs);
        initview();
    }

    public IconTextSwitch(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initattrs(attrs);
        initview();
    }

    private void initattrs(AttributeSet attrs) {
        // The indices are positions within the icontextswitch styleable array. A missing resource
        // falls back to the default drawables and checked falls back to false. recycle releases
        // the array once all values are read.
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.icontextswitch);
        title = a.getString(3);
        back = a.getResourceId(2,R.drawable.shape_script_switch_back);
        icon = a.getResourceId(1,R.drawable.ic_script_switch_acc);
        checked = a.getBoolean(0,false);
        a.recycle();
    }


    /**
     * Must run after the fields are filled, because it pushes them into the views. setChecked at
     * the end needs ll_back, im_icon and tv_title to be found already.
     */
    private void initview() {
        inflate(getContext(), R.layout.widgt_icontextswitch, this);
        ll_back=findViewById(R.id.im_back);
        im_icon=findViewById(R.id.icon);
        tv_title=findViewById(R.id.title);
        tv_title.setText(title);
        ll_back.setBackgroundResource(back);
        im_icon.setImageResource(icon);
        setChecked(checked);
    }

    public LinearLayout getLl_back() {
        return ll_back;
    }

    public void setLl_back(LinearLayout ll_back) {
        this.ll_back = ll_back;
    }

    public ImageView getIm_icon() {
        return im_icon;
    }

    public void setIm_icon(ImageView im_icon) {
        this.im_icon = im_icon;
    }

    public TextView getTv_title() {
        return tv_title;
    }

    public void setTv_title(TextView tv_title) {
        this.tv_title = tv_title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getBack() {
        return back;
    }

    public void setBack(int back) {
        this.back = back;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        // mutate gives this view its own copy of the background, so recoloring does not change
        // other views that share the same drawable. The cast requires the back resource to be a
        // GradientDrawable (a shape), otherwise a ClassCastException is thrown.
        GradientDrawable background = (GradientDrawable) ll_back.getBackground().mutate();
        // The checked and unchecked branches each set the fill color, the icon tint and the title
        // color together, so all three always match the current state.
        if (checked){
            background.setColor(Color.parseColor("#66d4fb"));
            im_icon.setColorFilter(Color.parseColor("#ffffff"));
            tv_title.setTextColor(Color.parseColor("#52BEE5"));
        }else{
            background.setColor(Color.parseColor("#efefef"));
            im_icon.setColorFilter(Color.parseColor("#333333"));
            tv_title.setTextColor(Color.parseColor("#333333"));
        }
    }
}
