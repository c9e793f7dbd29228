package com.privatra.autotools.core.widget.drawer;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds a {@link DrawerMenuItem} to its row: icon, title, and a switch or a progress bar.
 */
public class DrawerMenuItemViewHolder extends RecyclerView.ViewHolder {

    private final ImageView mIcon;
    private final TextView mTitle;
    private final SwitchCompat mSwitchCompat;
    private final ProgressBar mProgressBar;
    private DrawerMenuItem mItem;
    private boolean mBinding;

    public DrawerMenuItemViewHolder(@NonNull View itemView, ImageView icon, TextView title,
                                    SwitchCompat switchCompat, ProgressBar progressBar) {
        super(itemView);
        mIcon = icon;
        mTitle = title;
        mSwitchCompat = switchCompat;
        mProgressBar = progressBar;
        mSwitchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mBinding || mItem == null) return;
            mItem.setChecked(isChecked);
            if (mItem.getPrefKey() != 0) {
                preferences().edit().putBoolean(itemView.getContext().getString(mItem.getPrefKey()), isChecked).apply();
            }
            mItem.performAction(this);
        });
        itemView.setOnClickListener(v -> {
            if (mItem == null) return;
            if (mItem.isSwitchEnabled()) {
                mSwitchCompat.toggle();
            } else {
                mItem.performAction(this);
            }
        });
    }

    private SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(itemView.getContext());
    }

    public SwitchCompat getSwitchCompat() {
        return mSwitchCompat;
    }

    public void bind(DrawerMenuItem item) {
        mItem = item;
        mBinding = true;
        if (item.getIcon() != 0) {
            mIcon.setImageResource(item.getIcon());
            mIcon.setVisibility(View.VISIBLE);
        } else {
            mIcon.setVisibility(View.GONE);
        }
        mTitle.setText(item.getTitle());
        if (item.isSwitchEnabled()) {
            if (item.getPrefKey() != 0) {
                String key = itemView.getContext().getString(item.getPrefKey());
                // the volume-down row is on until turned off, as Pref.isRunningVolumeControlEnabled reads it
                if (!item.isChecked() && preferences().getBoolean(key, item.getPrefKey() == com.privatra.autotools.R.string.key_use_volume_control_running)) item.setChecked(true);
            }
            mSwitchCompat.setChecked(item.isChecked());
            mSwitchCompat.setVisibility(item.isProgress() ? View.GONE : View.VISIBLE);
            mProgressBar.setVisibility(item.isProgress() ? View.VISIBLE : View.GONE);
        } else {
            mSwitchCompat.setVisibility(View.GONE);
            mProgressBar.setVisibility(item.isProgress() ? View.VISIBLE : View.GONE);
        }
        mBinding = false;
    }
}
