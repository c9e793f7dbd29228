/*
 * Holds the views of one action row, looking up the icon, im_swep, more and delay images plus the
 * name, description and delay texts once at creation, so later binds reuse them instead of
 * searching the row again.
 */
package com.privatra.ui.actionedit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.autotools.R;
import com.privatra.ui.edit.model.indices.PropertiesItem;

class ActionViewHolder extends RecyclerView.ViewHolder {
    public ImageView im_icon;
    public ImageView im_swep;
    public ImageView im_more;
    public ImageView im_delay;
    public TextView action_name;
    public TextView action_describe;
    public TextView action_delay;

    /**
     * Each lookup expects the inflated row layout to contain that id; a missing id leaves its
     * field null.
     */
    public ActionViewHolder(@NonNull View itemView) {
        super(itemView);
        im_icon = itemView.findViewById(R.id.im_icon);
        im_swep = itemView.findViewById(R.id.im_swep);
        im_more = itemView.findViewById(R.id.im_more);
        im_delay = itemView.findViewById(R.id.im_delay);
        // The row layout must declare tv_name, or action_name stays null.
        action_name = itemView.findViewById(com.privatra.autotools.R.id.tv_name);
        action_describe = itemView.findViewById(R.id.tv_describe);
        action_delay = itemView.findViewById(R.id.tv_delay);

    }

    /**
     * Called by ActionsAdapter for each bound position, with the item at that position.
     */
    public void bindData(PropertiesItem propertiesItem) {

    }
}
