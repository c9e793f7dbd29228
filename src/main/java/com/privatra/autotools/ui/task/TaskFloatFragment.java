/*
 * Inflates the float-task layout and, once the view exists, passes its advice container to
 * AdviceManager.showNative together with the host activity. onCreateView looks the container up
 * and keeps it in a field, and onViewCreated, which runs after it, hands that field on, so the
 * lookup must stay in onCreateView.
 */
package com.privatra.autotools.ui.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.privatra.advice.AdviceManager;
import com.privatra.autotools.R;

public class TaskFloatFragment extends Fragment {

    private LinearLayout lladvice;
    public TaskFloatFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflate = inflater.inflate(R.layout.fragment_task_float, container, false);
        // Stored because onViewCreated needs the same container after this method has returned the
        // inflated view.
        lladvice = inflate.findViewById(R.id.ll_advice);
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getActivity() is non-null here since the fragment is attached while its view is being
        // created.
        AdviceManager.getInstance().showNative(getActivity(),lladvice,null);
    }


}
