/*
 * Fragment whose whole content is an ActivityRecyclerView, created in onCreate and returned
 * directly from onCreateView instead of being inflated from a layout.
 */
package com.privatra.ui.cointask;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.privatra.widget.rewardactivity.ActivityRecyclerView;

public class ActivityFragment extends Fragment {
    ActivityRecyclerView activityListView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so the view already exists when returned; the same
        // instance is returned each time onCreateView runs.
        activityListView = new ActivityRecyclerView(getContext());

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return activityListView;
    }
}
