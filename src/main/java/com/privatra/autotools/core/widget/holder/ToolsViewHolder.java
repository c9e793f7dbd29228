/*
 * Holds the icon and name views of one tools-list row, looked up once from the inflated item view
 * so an adapter can bind them without searching again.
 */
package com.privatra.autotools.core.widget.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.autotools.R;

public class ToolsViewHolder extends RecyclerView.ViewHolder {
  public ImageView icon;
  public AppCompatTextView name;

  public ToolsViewHolder(@NonNull View itemView) {
    super(itemView);
    icon = itemView.findViewById(R.id.icon);
    name = itemView.findViewById(R.id.tv_name);
  }
}
