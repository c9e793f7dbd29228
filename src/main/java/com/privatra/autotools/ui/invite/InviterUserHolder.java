/*
 * Holds the three text views of one invited-user row, found once when the row view is created so
 * binding can fill them without searching again.
 */
package com.privatra.autotools.ui.invite;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privatra.autotools.R;

public class InviterUserHolder extends RecyclerView.ViewHolder {

    public TextView tvname;
    public TextView tvlevel;
    public TextView tvtime;
    public InviterUserHolder(View view) {
        super(view);
        tvname = view.findViewById(R.id.tv_name);
        tvlevel = view.findViewById(R.id.tv_level);
        tvtime = view.findViewById(R.id.tv_time);
    }
}
