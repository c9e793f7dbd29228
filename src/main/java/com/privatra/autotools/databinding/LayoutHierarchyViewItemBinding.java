/*
 * Binds the views of one hierarchy list row: an arrow icon, name and info texts, a LevelBeamView
 * and a level label inside a LinearLayout. Inflating runs the same path as calling bind on an
 * existing row view: every child is located by id once and stored in public final fields. An
 * adapter can then reuse the binding instead of repeating findViewById.
 */
package com.privatra.autotools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.privatra.autotools.R;
import com.privatra.autotools.core.widget.LevelBeamView;

public final class LayoutHierarchyViewItemBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind casts the passed view to RelativeLayout, so any
   * other root type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dataItemArrow;

  @NonNull
  public final TextView dataItemInfo;

  @NonNull
  public final LevelBeamView dataItemLevelBeam;

  @NonNull
  public final AppCompatTextView dataItemName;

  @NonNull
  public final LinearLayout llLevel;

  @NonNull
  public final TextView tvLevel;

  private LayoutHierarchyViewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dataItemArrow, @NonNull TextView dataItemInfo,
      @NonNull LevelBeamView dataItemLevelBeam, @NonNull AppCompatTextView dataItemName,
      @NonNull LinearLayout llLevel, @NonNull TextView tvLevel) {
    this.rootView = rootView;
    this.dataItemArrow = dataItemArrow;
    this.dataItemInfo = dataItemInfo;
    this.dataItemLevelBeam = dataItemLevelBeam;
    this.dataItemName = dataItemName;
    this.llLevel = llLevel;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHierarchyViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: with no parent, no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHierarchyViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; if attachToParent is true with a null parent,
    // the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_hierarchy_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHierarchyViewItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in a fixed order and each assigns id first, so when one returns null the break
    // leaves that id for the message, and later views are not searched.
    missingId: {
      id = R.id.dataItemArrow;
      ImageView dataItemArrow = rootView.findViewById(id);
      if (dataItemArrow == null) {
        break missingId;
      }

      id = R.id.dataItemInfo;
      TextView dataItemInfo = rootView.findViewById(id);
      if (dataItemInfo == null) {
        break missingId;
      }

      id = R.id.dataItemLevelBeam;
      LevelBeamView dataItemLevelBeam = rootView.findViewById(id);
      if (dataItemLevelBeam == null) {
        break missingId;
      }

      id = R.id.dataItemName;
      AppCompatTextView dataItemName = rootView.findViewById(id);
      if (dataItemName == null) {
        break missingId;
      }

      id = R.id.ll_level;
      LinearLayout llLevel = rootView.findViewById(id);
      if (llLevel == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      return new LayoutHierarchyViewItemBinding((RelativeLayout) rootView, dataItemArrow,
          dataItemInfo, dataItemLevelBeam, dataItemName, llLevel, tvLevel);
    }
    // getResourceName converts the int id to a readable name; it is looked up only on this failure
    // path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
