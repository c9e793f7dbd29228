package com.privatra.autotools.ui.service;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.privatra.autotools.core.widget.ServiceSwitchView;

/**
 * The fragment's whole view is a ServiceSwitchView built in code, with no layout inflated.
 */
public class ServiceFragment extends Fragment {

    ServiceSwitchView serviceView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent,
            Bundle savedInstanceState) {

        // Each onCreateView builds a new view and replaces the earlier reference.
        serviceView = new ServiceSwitchView(getContext());

        return serviceView;
    }


    @Override
    public void onResume() {
        super.onResume();

    }
}
