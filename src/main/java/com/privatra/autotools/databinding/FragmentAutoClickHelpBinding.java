/*
 * Wraps the help screen layout, a ConstraintLayout holding a RecyclerView and a themed toolbar,
 * and exposes both as fields. The inflate overloads create the layout and pass its root to bind,
 * which looks up each child by id and fails with the missing id's resource name.
 */
package com.privatra.autotools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privatra.autotools.R;
import com.privatra.theme.widget.ThemeColorToolbar;

/**
 * 使用说明
 *
 */
public final class FragmentAutoClickHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final ThemeColorToolbar toolbar;

  private FragmentAutoClickHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvData, @NonNull ThemeColorToolbar toolbar) {
    this.rootView = rootView;
    this.rvData = rvData;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoClickHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoClickHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind needs; parent, which
    // must be non-null when attachToParent is true, is added to separately.
    View root = inflater.inflate(R.layout.fragment_auto_click_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoClickHelpBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order and break at the first null, so only the first missing id is
    // reported.
    missingId: {
      id = R.id.rv_data;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ThemeColorToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentAutoClickHelpBinding((ConstraintLayout) rootView, rvData, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
