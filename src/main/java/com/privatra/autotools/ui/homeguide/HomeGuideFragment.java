/*
 * Guide fragment that inflates its layout and keeps references to the bar button list and the help
 * view for later use.
 */
package com.privatra.autotools.ui.homeguide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.privatra.autotools.R;
import com.privatra.autotools.core.widget.help.HelpView;
import com.privatra.widget.barbutton.BarButtonListView;

/**
 * 引导界面
 */
public class HomeGuideFragment extends Fragment {
    View rootview;
    private BarButtonListView barButtonListView;
    private HelpView helpView;


    /**
     * The framework recreates fragments through a public no-argument constructor, so state must
     * not be passed here.
     */
    public HomeGuideFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootview = inflater.inflate(R.layout.fragment_guide, container, false);
        barButtonListView = rootview.findViewById(R.id.barButtonlist);
        helpView = rootview.findViewById(R.id.helpview);
        return rootview;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
