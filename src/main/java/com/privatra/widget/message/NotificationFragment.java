/*
 * Hosts the notification list as a Fragment whose whole content view is a new NotificationListView
 * built on the fragment's context, with no layout inflated.
 */
package com.privatra.widget.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class NotificationFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new NotificationListView(this.getContext());
    }
}
