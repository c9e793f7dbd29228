/*
 * A fragment that inflates the app-manager layout, titles its toolbar, shows or hides that toolbar
 * according to a flag, and asks the embedded AppManagerView to load its data. The flag travels
 * from newInstance into the arguments bundle, is read back in onCreate, and is applied in initview
 * once the view exists.
 */
package com.privatra.autotools.core.appmanager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.privatra.autotools.R;
import com.privatra.theme.widget.ThemeColorToolbar;

public class AppManagerFragment extends Fragment {

    /**
     * The key used to store the show-title flag in the arguments bundle.
     */
    private static final String ARG_SHOW_TITLE = "show_title";

    /**
     * Defaults to true, so a fragment created without arguments shows its toolbar.
     */
    private boolean mShowTitle = true;
    ThemeColorToolbar toolbar;
    AppManagerView appmanagerview;

    public AppManagerFragment() {
        super();
    }

    /**
     * The flag is set on the field and kept in the arguments bundle, so a fragment re-created by
     * the system through the no-arg constructor restores it in onCreate.
     */
    public static AppManagerFragment newInstance(boolean show) {
        AppManagerFragment fragment = new AppManagerFragment();
        fragment.mShowTitle = show;
        Bundle args = new Bundle();
        args.putBoolean(ARG_SHOW_TITLE, show);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A bundle without the key also yields true, which keeps the default behaviour.
            mShowTitle = getArguments().getBoolean(ARG_SHOW_TITLE, true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_appmanager, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initview runs here and not in onCreate, because it looks up views through getView, which
        // is null until onCreateView has returned.
        initview();
    }

    protected void initview() {
        toolbar = (ThemeColorToolbar) getView().findViewById(R.id.toolbar);
        appmanagerview = (AppManagerView) getView().findViewById(R.id.appmanagerview);

        toolbar.setTitle("应用管理");

        // GONE removes the toolbar from layout, so the app list takes its space.
        toolbar.setVisibility(mShowTitle ? View.VISIBLE : View.GONE);

        // Starts loading apps once the view is found, so the list fills every time the fragment's
        // view is created.
        appmanagerview.loadData();
    }



}
