/*
 * Provides the script source upload page as a fragment that inflates a fixed layout. newInstance
 * creates it with an empty arguments bundle, and onCreate fetches that bundle.
 */
package com.privatra.autotools.ui.upload;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.privatra.autotools.R;

public class ScriptSourceUploadFragment extends Fragment {

    public static ScriptSourceUploadFragment newInstance(String param1, String param2) {
        ScriptSourceUploadFragment fragment = new ScriptSourceUploadFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The container is used only for layout parameters, and the fragment manager attaches the
        // view.
        return inflater.inflate(R.layout.fragment_script_source_upload, container, false);
    }
}
