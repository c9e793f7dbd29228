package com.privatra.autotools.ui.service;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.privatra.autotools.core.widget.ServiceRecyclerView;

/**
 * The fragment's whole view is a ServiceRecyclerView built in code, with no layout inflated.
 */
public class ServiceFragment extends Fragment {

    ServiceRecyclerView serviceView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent,
            Bundle savedInstanceState) {

        // Each onCreateView builds a new view and replaces the earlier reference.
        serviceView = new ServiceRecyclerView(getContext());

        return serviceView;
    }


    @Override
    public void onResume() {
        super.onResume();

    }
}
