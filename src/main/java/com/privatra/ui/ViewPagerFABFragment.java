package com.privatra.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.privatra.autotools.R;
import com.privatra.utils.BackPressedHandler;

/**
 * 主页面分页里的一页，它与页面所在 Activity 的悬浮按钮（id 为 fab）配合：本页显示时
 * 按钮转到本页的角度，点击按钮交给 {@link #onFabClick}。
 */
public abstract class ViewPagerFABFragment extends Fragment implements BackPressedHandler {

    private final int mFabRotation;

    /**
     * @param fabRotation 本页显示时悬浮按钮转到的角度（度）
     */
    public ViewPagerFABFragment(int fabRotation) {
        mFabRotation = fabRotation;
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        final FloatingActionButton fab = activity.findViewById(R.id.fab);
        if (fab != null) {
            fab.animate().rotation(mFabRotation).setDuration(300).start();
            fab.setOnClickListener(v -> onFabClick(fab));
        }
    }

    protected abstract void onFabClick(FloatingActionButton fab);
}
