/*
 * Adapts graph nodes to GraphActivity.NodeViewHolder for the graph view library; creation returns
 * null and binding leaves the holder unchanged.
 */
package com.privatra.ui.mind;

import android.view.ViewGroup;

import dev.bandb.graphview.AbstractGraphAdapter;

public class MindGraphAdapter extends AbstractGraphAdapter<GraphActivity.NodeViewHolder> {

    @Override
    public GraphActivity.NodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(GraphActivity.NodeViewHolder holder, int position) {

    }
}
