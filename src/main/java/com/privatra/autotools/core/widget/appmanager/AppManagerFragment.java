/*
 * Hosts an AppManagerView under a toolbar whose visibility comes from the showTitle flag. The flag
 * is restored from arguments in onCreate, and after the view is created initview finds both
 * widgets, applies the title and visibility, and asks the app view to load.
 */
package com.privatra.autotools.core.widget.appmanager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.privatra.autotools.R;
import com.privatra.autotools.core.appmanager.AppManagerView;
import com.privatra.theme.widget.ThemeColorToolbar;

public class AppManagerFragment extends Fragment {
    ThemeColorToolbar toolbar;
    AppManagerView appmanagerview;
    private boolean mShowTitle=true;

    /**
     * showTitle is kept in arguments as well as in a field, so a fragment recreated by the system
     * keeps it.
     */
    public static AppManagerFragment newInstance(boolean showTitle) {
        AppManagerFragment mResultFragment = new AppManagerFragment();
        mResultFragment.mShowTitle= showTitle;
        Bundle args = new Bundle();
        args.putBoolean("showTitle", showTitle);
        mResultFragment.setArguments(args);
        return mResultFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key falls back to true, so the toolbar shows when no choice was stored.
            mShowTitle = getArguments().getBoolean("showTitle", true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_appmanager, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initview();
    }

    /**
     * Needs getView to be non-null, which holds because onViewCreated calls it after onCreateView
     * returned the layout.
     */
    protected void initview() {
        toolbar = (ThemeColorToolbar) getView().findViewById(R.id.toolbar);
        appmanagerview = (AppManagerView) getView().findViewById(R.id.appmanagerview);
        toolbar.setTitle(R.string.appmanage);
        toolbar.setVisibility(mShowTitle?View.VISIBLE:View.GONE);
        // loadData does nothing unless the app view has already been told its window is visible;
        // otherwise the list waits for a type change or pull-to-refresh.
        appmanagerview.loadData();

    }
}
