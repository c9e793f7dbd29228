/*
 * Fragment whose entire view is a ScriptHistoryUsageView built in code rather than from a layout.
 */
package com.privatra.autotools.ui.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.privatra.autotools.core.widget.ScriptHistoryUsageView;

public class HistoryFragment extends Fragment {
    ScriptHistoryUsageView scriptHistoryUsageView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Built from the fragment's context, so this runs only while the fragment is attached; the
        // field keeps a reference to the returned root.
        scriptHistoryUsageView = new ScriptHistoryUsageView(getContext());
        return scriptHistoryUsageView;
    }

}
