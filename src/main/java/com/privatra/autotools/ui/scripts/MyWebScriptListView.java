/*
 * A pull-to-refresh container holding a vertical list of the user's cloud scripts. Construction
 * builds the recycler view, attaches the adapter, adds the list as a child and starts the first
 * page load at once.
 */
package com.privatra.autotools.ui.scripts;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.theme.widget.ThemeColorSmartRefreshLayout;

public class MyWebScriptListView extends ThemeColorSmartRefreshLayout {

    public MyWebScriptListView(@NonNull Context context) {
        super(context);
        initView(context,null);
    }

    public MyWebScriptListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    MyWebScriptAdapter myWebScriptAdapter;

    private void initView(Context context, AttributeSet attrs){
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL,false));
        // The adapter starts empty; rows appear once its loadData has fetched a page.
        myWebScriptAdapter = new MyWebScriptAdapter(context);
        recyclerView.setAdapter(myWebScriptAdapter);
        addView(recyclerView);
        // Loading starts after the adapter is attached, so its completion refresh reaches a
        // recycler view already showing this adapter.
        myWebScriptAdapter.loadData();
    }


}
