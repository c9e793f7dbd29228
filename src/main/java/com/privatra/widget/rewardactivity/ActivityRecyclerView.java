/*
 * Vertical list that creates its own ActivityAdapter when constructed and forwards config-URL and
 * refresh calls to it.
 */
package com.privatra.widget.rewardactivity;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ActivityRecyclerView extends RecyclerView {
    private static final String TAG="activitylistview";
    private ActivityAdapter activityAdapter;

    public ActivityRecyclerView(Context context) {
        // Delegates with null attributes so initView runs exactly once on either constructor path.
        this(context,null);
    }

    public ActivityRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        activityAdapter=new ActivityAdapter();
        // Top-to-bottom, non-reversed linear layout.
        setLayoutManager(new LinearLayoutManager(context,VERTICAL,false));
        setAdapter(activityAdapter);
    }



    /**
     * 设置网络数据
     * @param activityconfigurl
     */
    public void setActivityconfigurl(String activityconfigurl) {
        activityAdapter.setActivityConfigUrl(activityconfigurl);
    }


    /**
     * 刷新数据
     */
    public void refreshData() {
        activityAdapter.refreshData();
    }

}
