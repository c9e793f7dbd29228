/*
 * Holds the views of one script-tag row. Each view is looked up by id once, when the holder is
 * built, so binding code can set the name, author, description, icon and add and edit actions
 * without searching again. An id missing from the row layout leaves its field null.
 */
package com.privatra.autotools.ui.scripts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privatra.autotools.R;

public class ScriptTagViewHolder extends RecyclerView.ViewHolder {
    public TextView tvname,tvauthor,tvdesc,tvadd,tvedit;
    public ImageView imicon;

    public ScriptTagViewHolder(View view){
        super(view);
        tvname = view.findViewById(R.id.tv_name);
        tvauthor = view.findViewById(R.id.tv_author);
        tvdesc = view.findViewById(R.id.tv_desc);
        tvadd = view.findViewById(R.id.tv_add);
        tvedit = view.findViewById(R.id.tv_edit);
        imicon = view.findViewById(R.id.im_icon);
    }

}
