/*
 * Vertical RecyclerView that attaches its own adapter when it is built. The adapter reports no
 * items, so the list shows no rows. The holder class only keeps the item view given to it.
 */
package com.privatra.autotools.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ScriptToolsListView extends RecyclerView {
    public ScriptToolsListView(@NonNull Context context) {
        super(context);
        initView(context,null);
    }

    public ScriptToolsListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Built from code there are no layout params yet, so it fills its parent; inflated from
        // XML it keeps the params set there.
        if(attrs==null){
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Rows are laid out top to bottom, not reversed.
        setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        ScriptToolStateAdapter scriptToolStateAdapter = new ScriptToolStateAdapter(context);
        setAdapter(scriptToolStateAdapter);
    }

    private class ScriptToolStateAdapter extends RecyclerView.Adapter<ScriptToolViewHolder>{

        public ScriptToolStateAdapter(Context context) {
        }

        @NonNull
        @Override
        public ScriptToolViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull ScriptToolViewHolder holder, int position) {

        }

        @Override
        public int getItemCount() {
            // With zero items RecyclerView never asks for a holder or a bind, so the list stays
            // empty.
            return 0;
        }
    }
    private class ScriptToolViewHolder extends RecyclerView.ViewHolder{

        public ScriptToolViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
