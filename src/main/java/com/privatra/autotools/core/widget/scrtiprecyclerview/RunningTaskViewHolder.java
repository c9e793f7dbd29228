/*
 * Caches the title, start time, close and info views of one running-task row. The fields are
 * package-private, so only code in this package can bind them or attach click handlers.
 */
package com.privatra.autotools.core.widget.scrtiprecyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.autotools.R;

public class RunningTaskViewHolder extends RecyclerView.ViewHolder {
  TextView title;
  TextView starttime;
  ImageView close;
  ImageView info;

  public RunningTaskViewHolder(@NonNull View itemView) {
    super(itemView);
    title = itemView.findViewById(R.id.title);
    starttime = itemView.findViewById(R.id.starttime);
    close = itemView.findViewById(R.id.im_close);
    info = itemView.findViewById(R.id.im_info);

  }
}
