/*
 * Row holder for a script tag list. It looks up the icon, name, author and description views and
 * the add and edit buttons once at construction, so binding code can set them through the public
 * fields without further lookups.
 */
package com.privatra.ui.scripts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;

import com.privatra.autotools.R;

public class ScriptTagViewHolder extends RecyclerView.ViewHolder {

    public ImageView imicon;
    public TextView tvname;
    public TextView tvauthor;
    public TextView tvdesc;
    public SuperButton tvadd;
    public SuperButton tvedit;

    public ScriptTagViewHolder(View itemView) {
        super(itemView);
        tvname = itemView.findViewById(R.id.tv_name);
        // Every id comes from com.privatra.autotools.R, the same class imported for tv_name, so
        // the qualified and short references resolve alike.
        tvauthor = itemView.findViewById(com.privatra.autotools.R.id.tv_author);
        tvdesc = itemView.findViewById(com.privatra.autotools.R.id.tv_desc);
        tvadd = itemView.findViewById(com.privatra.autotools.R.id.tv_add);
        tvedit = itemView.findViewById(com.privatra.autotools.R.id.tv_edit);
        imicon = itemView.findViewById(com.privatra.autotools.R.id.im_icon);
    }


}
