/*
 * Inflates the fragment_task_float layout and keeps a reference to its ll_advice container. No
 * other behaviour is attached to the view.
 */
package com.privatra.ui.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.privatra.autotools.R;

public class TaskFloatFragment extends Fragment {


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task_float, container, false);
        lladvice = view.findViewById(R.id.ll_advice);

        return view;
    }

    /**
     * Assigned in onCreateView.
     */
    private LinearLayout lladvice;

}
