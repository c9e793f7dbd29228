/*
 * A vertical RecyclerView that wires itself to an ActionsAdapter over its own public actionList,
 * so callers fill or change that list and the adapter shows it.
 */
package com.privatra.ui.actionedit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.ui.edit.model.indices.PropertiesItem;

import java.util.ArrayList;
import java.util.List;

public class ActionsRecycleView extends RecyclerView {

    ActionsAdapter actionsAdapter;
    private LayoutManager layoutManager;
    /**
     * Initialized before the constructor body calls initView, so the adapter always receives this
     * non-null list; assigning a new list to the field later would leave the adapter on the old
     * one.
     */
    public List<PropertiesItem> actionList = new ArrayList<>();

    public ActionsRecycleView(Context context) {
        super(context);
        initView(context, null);
    }

    public ActionsRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attributeSet) {
        // Vertical and not reversed, so items run top to bottom in list order.
        layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        this.setLayoutManager(layoutManager);
        actionsAdapter = new ActionsAdapter(context, actionList);
        this.setAdapter(actionsAdapter);

    }

}
