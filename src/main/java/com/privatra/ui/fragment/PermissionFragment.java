/*
 * Shows a PermissionLocalView built in code as the fragment's whole UI, with no layout file or
 * inflation.
 */
package com.privatra.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.privatra.widget.PermissionLocalView;

public class PermissionFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new PermissionLocalView(getContext());
    }
}
