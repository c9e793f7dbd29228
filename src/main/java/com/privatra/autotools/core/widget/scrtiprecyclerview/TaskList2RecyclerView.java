package com.privatra.autotools.core.widget.scrtiprecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.autotools.core.room.AppDatabase;
import com.privatra.autotools.core.widget.task.ScriptTaskAdapter;

/**
 * The list of stored script tasks (ScriptTaskAdapter over the task list kept by AppDatabase).
 */
public class TaskList2RecyclerView extends RecyclerView {
    private ScriptTaskAdapter mAdapter;

    public TaskList2RecyclerView(Context context) {
        this(context, null);
    }

    public TaskList2RecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new ScriptTaskAdapter(context);
        setAdapter(mAdapter);
        mAdapter.loadData();
    }

    /** Reads the tasks again; the list redraws when they are loaded. */
    public void refreshData() {
        AppDatabase.getInstance().refreshScriptTaskData();
    }
}
