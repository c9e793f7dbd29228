/*
 * Caches the views of one notification row so the adapter can fill them without looking them up
 * again on each bind.
 */
package com.privatra.widget.message;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.privatra.autotools.R;

public class NotificationHolder extends RecyclerView.ViewHolder {

    /**
     * These are set once in the constructor and read by MessageAdapter.bindMessage; a view the
     * inflated row lacks leaves its field null.
     */
    public TextView title, summary, more, day;

    /**
     * Looks up the four row views from the app's R.
     */
    public NotificationHolder(View itemView) {
        super(itemView);
        // The imported R and the fully qualified com.privatra.autotools.R are the same class, so
        // all four ids come from one resource set.
        this.title = itemView.findViewById(R.id.title);
        this.summary = itemView.findViewById(com.privatra.autotools.R.id.summary);
        this.day = itemView.findViewById(com.privatra.autotools.R.id.day);
        this.more = itemView.findViewById(com.privatra.autotools.R.id.more);
    }
}
