/*
 * Shows a background image, a foreground image and a title in an inflated layout, with a fallback
 * drawable for each image. The constructors read drawables, the title and the title size from XML,
 * defaulting the title to a string resource, and then initviews inflates the layout and applies
 * them. Later, setData or the chainable setters replace the images, which GlideUtils loads from
 * strings, and the title. The DataItem overload maps an item's icon, back, name and tint onto
 * setData.
 */
package com.privatra.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.privatra.autotools.R;
import com.privatra.config.bean.config.DataItem;
import com.privatra.utils.GlideUtils;

/**
 * 前景背景文字图片控件
 */
public class ImageTextView extends ConstraintLayout {
    private AppCompatImageView im_back, im_fore;
    private AppCompatTextView tv_title;
    /**
     * fore and back hold image strings from setData; while they are null, initviews uses the XML
     * drawables or the default resources.
     */
    private String title,fore,back;
    /**
     * Holds the text size in pixels, starting from 13sp converted to pixels.
     */
    private float title_size = SizeUtils.sp2px(13f);
    private Drawable backimg,foreimg;
    /**
     * Stores the last item passed to setData(DataItem); nothing else in this class reads it.
     */
    private DataItem mdata;


    public ImageTextView(Context context) {
        super(context);
        initattrs(null);
        initviews();
    }

    public ImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initattrs(attrs);
        initviews();
    }

    /**
     * attrs is null when the one-argument constructor is used, so in that case only the default
     * title is applied.
     */
    private void initattrs(AttributeSet attrs) {
        if (attrs!=null) {
            final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ImageText);
            backimg = a.getDrawable(1);
            foreimg = a.getDrawable(3);
            backimg = a.getDrawable(0);
            foreimg = a.getDrawable(2);
            title = a.getString(10);
            // getDimension returns pixels, matching the pixel unit that initviews applies.
            title_size = a.getDimension(11, SizeUtils.sp2px(13f));
            a.recycle();
        }
        if (title==null)
            title=getResources().getString(R.string.userguide);
    }

    private void initviews() {
        inflate(getContext(), R.layout.view_image_text, this);
        im_back=findViewById(R.id.im_back);
        im_fore=findViewById(R.id.im_fore);
        tv_title=findViewById(R.id.tv_title);
        // Each image prefers a string source, then a drawable from XML, then a built-in default
        // resource.
        if(back==null) {
            if(backimg!=null)
                im_back.setImageDrawable(backimg);
            else
                im_back.setImageResource(R.drawable.im_round_blue);
        }else
            GlideUtils.setImage(getContext(), back, im_back, R.drawable.im_round_blue);
        if(fore==null) {
            if(foreimg!=null)
                im_fore.setImageDrawable(foreimg);
            else
                im_fore.setImageResource(R.drawable.ic_home_center_book);
        }else
            GlideUtils.setImage(getContext(), fore, im_fore, R.drawable.ic_home_center_book);
        // COMPLEX_UNIT_PX is used because title_size already holds a pixel value.
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, title_size);
        tv_title.setText(title);
    }

    /**
     * 设置数据
     * @param fore
     * @param back
     * @param title
     * @param tint
     */
    public void setData(String fore,String back,String title,String tint){
        // Stores the strings, then loads both images with default resources as fallbacks. A
        // non-null tint is parsed by Color.parseColor, which throws IllegalArgumentException on an
        // unknown format. Without a tint, any earlier color filter on the foreground stays in
        // place.
        this.title=title;
        this.fore=fore;
        this.back=back;
        tv_title.setText(title);
        if(tint!=null)
            im_fore.setColorFilter(Color.parseColor(tint));
        //将后景背景前景图设置
        GlideUtils.setImage(getContext(), back, im_back, R.drawable.im_round_blue);
        GlideUtils.setImage(getContext(), fore, im_fore, R.drawable.ic_home_center_book);
    }

    public ImageTextView setBack(String url){
        // Uses the GlideUtils overload that takes no default resource, unlike setData.
        GlideUtils.setImage(getContext(),url,im_back);
        return  this;
    }
    public ImageTextView setBackDrawable(Drawable drawable) {
        im_back.setImageDrawable(drawable);
        return this;
    }

    public ImageTextView setFore(String url){
        GlideUtils.setImage(getContext(),url,im_fore);
        return  this;
    }
    public ImageTextView setForeDrawable(Drawable drawable) {
        im_fore.setImageDrawable(drawable);
        return this;
    }

    public ImageTextView setTitle(String title){
        // Updates only the shown text; the title field keeps its earlier value.
        tv_title.setText(title);
        return  this;
    }

    /**
     * SP
     * @param size
     */
    public ImageTextView setTitleSize(int size){
        this.title_size=size;
        // setTextSize without a unit reads the value as sp.
        tv_title.setTextSize(size);
        return  this;
    }


    public void setData(DataItem data) {
        // data must be non-null. Its icon, back, name and icontint feed setData in that order, so
        // the icon becomes the foreground image.
        mdata=data;
        setData(mdata.getIcon(), mdata.getBack(), mdata.getName(), mdata.getIcontint());
    }
}
