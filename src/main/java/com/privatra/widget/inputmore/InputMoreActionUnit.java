package com.privatra.widget.inputmore;

import android.view.View;

/**
 * One entry of the chat's "more" panel (photo, file, ...): its icon, its title and what a tap does.
 */
public class InputMoreActionUnit {
    private int iconResId;
    private String title;
    private View.OnClickListener onClickListener;

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
