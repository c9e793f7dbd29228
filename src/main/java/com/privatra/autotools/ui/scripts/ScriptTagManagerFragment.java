/*
 * A fragment whose whole content is a tag manager view built in code; it inflates no layout and
 * builds a new view each time onCreateView runs.
 */
package com.privatra.autotools.ui.scripts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.privatra.ui.scripts.WebScriptTagManagerView;

public class ScriptTagManagerFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new WebScriptTagManagerView(getContext());
    }
}
