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

    private boolean mShowTitle = true;
    ThemeColorToolbar toolbar;
    AppManagerView appmanagerview;

    public AppManagerFragment() {
        super();
    }

    /**
     * The flag is set on the field, not in an arguments bundle. A fragment re-created by the
     * system through the no-arg constructor therefore falls back to showing the title.
     */
    public static AppManagerFragment newInstance(boolean show) {
        AppManagerFragment fragment = new AppManagerFragment();
        fragment.mShowTitle = show;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_appmanager, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initview();
    }

    /**
     * Uses getView(), which is only non-null after onCreateView returns. That is why this is
     * called from onViewCreated.
     */
    protected void initview() {
        toolbar = (ThemeColorToolbar) getView().findViewById(R.id.toolbar);
        appmanagerview = (AppManagerView) getView().findViewById(R.id.appmanagerview);

        toolbar.setTitle("应用管理");

        toolbar.setVisibility(mShowTitle ? View.VISIBLE : View.GONE);

        // Loading restarts every time the view is created, including after returning from the back
        // stack.
        appmanagerview.loadData();
    }



}
