/*
 * Toolbar subclass that fills itself with view_short_video and turns its rv_data list into a
 * vertical pager of short videos driven by ShortVideoAdapter. Both constructors reach initView;
 * the one-argument form gets there by passing null attributes.
 */
package com.privatra.advice.activity;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dingmouren.layoutmanagergroup.viewpager.ViewPagerLayoutManager;
import com.privatra.autotools.R;
import com.privatra.theme.widget.ThemeColorToolbar;

public class ShortVideoView extends ThemeColorToolbar {
    RecyclerView recyclerView;
    ViewPagerLayoutManager mlayoutmanager;

    public ShortVideoView(Context context) {
        this(context, null);
    }

    public ShortVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflating into this view must come first, otherwise findViewById returns null for
        // rv_data and the calls after it fail.
        inflate(context, R.layout.view_short_video, this);
        recyclerView = findViewById(R.id.rv_data);

        mlayoutmanager = new ViewPagerLayoutManager(context, OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(mlayoutmanager);
        recyclerView.setAdapter(new ShortVideoAdapter(context));
    }
}
