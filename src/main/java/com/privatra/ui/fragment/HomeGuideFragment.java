/*
 * Inflates the guide layout and keeps references to its root view, its bar-button list and its
 * help view; the inflated root is what the fragment shows.
 */
package com.privatra.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.privatra.autotools.R;
import com.privatra.autotools.core.widget.help.Help2View;
import com.privatra.widget.barbutton.BarButtonListView;

public class HomeGuideFragment extends Fragment {
    private BarButtonListView barButtonListView;
    private Help2View helpView;
    View rootview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootview = inflater.inflate(R.layout.fragment_guide, container, false);
        barButtonListView = rootview.findViewById(R.id.barButtonlist);
        helpView = rootview.findViewById(R.id.helpview);
        return rootview;
    }
}
