/*
 * Uses a PermissionLocalView as its whole content and takes part in back-press handling through
 * BackPressedHandler.
 */
package com.privatra.autotools.ui.permission;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.privatra.widget.PermissionLocalView;
import com.privatra.utils.BackPressedHandler;

public class PermissionFragment extends Fragment implements BackPressedHandler {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built in code from the fragment's context instead of being inflated, so the
        // inflater and container are not used.
        return  new PermissionLocalView(getContext());
    }

    @Override
    public boolean onBackPressed(Activity activity) {
        // Returns false for whatever activity is passed.
        return false;
    }
}
