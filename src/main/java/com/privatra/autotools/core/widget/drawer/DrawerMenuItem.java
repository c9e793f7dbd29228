package com.privatra.autotools.core.widget.drawer;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * One row of the service/permission list: an icon and a title, and either a click action or (when
 * built with a preference key) a switch. A switch with a non-zero key keeps its state in the
 * default shared preferences under that key.
 */
public class DrawerMenuItem {

    /**
     * Called with the row's holder when the row is clicked or its switch is flipped by the user.
     */
    public interface Action {
        void onClick(DrawerMenuItemViewHolder holder);
    }

    private final int mId;
    @DrawableRes
    private final int mIcon;
    @StringRes
    private final int mTitle;
    @StringRes
    private final int mPrefKey;
    private final Action mAction;
    private final boolean mSwitchEnabled;
    private boolean mChecked;
    private boolean mProgress;

    public DrawerMenuItem(int id, @DrawableRes int icon, @StringRes int title, Action action) {
        this(id, icon, title, 0, action, false);
    }

    public DrawerMenuItem(int id, @DrawableRes int icon, @StringRes int title, @StringRes int prefKey, Action action) {
        this(id, icon, title, prefKey, action, true);
    }

    DrawerMenuItem(int id, int icon, int title, int prefKey, Action action, boolean switchEnabled) {
        mId = id;
        mIcon = icon;
        mTitle = title;
        mPrefKey = prefKey;
        mAction = action;
        mSwitchEnabled = switchEnabled;
    }

    public int getId() {
        return mId;
    }

    public int getIcon() {
        return mIcon;
    }

    public int getTitle() {
        return mTitle;
    }

    public int getPrefKey() {
        return mPrefKey;
    }

    public boolean isSwitchEnabled() {
        return mSwitchEnabled;
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
    }

    public boolean isProgress() {
        return mProgress;
    }

    public void setProgress(boolean progress) {
        mProgress = progress;
    }

    public void performAction(DrawerMenuItemViewHolder holder) {
        if (mAction != null) mAction.onClick(holder);
    }
}
