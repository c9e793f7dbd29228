/*
 * Holds the views of one help row and expands or collapses its nested list. Tapping the title or
 * the indicator calls toggle, which flips a state that starts collapsed, animates the indicator,
 * shows or hides the list, and on expanding asks a Help2ItemAdapter given through setAdapter to
 * load its articles.
 */
package com.privatra.autotools.core.widget.help;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privatra.autotools.R;
import com.privatra.widget.expandable.ExpandableItemIndicator;

public class HelpViewHolder extends RecyclerView.ViewHolder {
    public ExpandableItemIndicator indicator;
    public RecyclerView recyclerView;
    public ImageView icon;
    public TextView title;
    /**
     * The state belongs to this holder, not to the bound item, and starts collapsed.
     */
    private Boolean expandable = false;
    private Help2ItemAdapter help2ItemAdapter;

    public HelpViewHolder(View itemView) {
        super(itemView);
        indicator = itemView.findViewById(R.id.indicator);
        icon = itemView.findViewById(R.id.icon);
        title = itemView.findViewById(R.id.title);
        recyclerView = itemView.findViewById(R.id.rv_data);
        title.setOnClickListener(v -> {
            toggle();
        });
        indicator.setOnClickListener(v -> {
            toggle();
        });

    }

    public void toggle() {
        expandable = !expandable;
        indicator.setExpandedState(expandable, true);
        int visibility = expandable ? View.VISIBLE : View.GONE;
        recyclerView.setVisibility(visibility);
        // Loading happens only on expansion; the item adapter's own throttle limits how often
        // repeated expansions refetch.
        if (help2ItemAdapter != null && expandable) {
            help2ItemAdapter.loadData();
        }
    }

    /**
     * Storing the adapter is what lets toggle load it; setting an adapter directly on recyclerView
     * skips that step.
     */
    public void setAdapter(Help2ItemAdapter adapter) {
        help2ItemAdapter = adapter;
        recyclerView.setAdapter(adapter);
    }
}
