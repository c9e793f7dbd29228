/*
 * Wraps a pull-to-refresh layout around a vertical list driven by HelpAdapter. The URL and retry
 * limit can come from the url and retry XML attributes, and the retry limit reaches the adapter
 * before the first load starts. Each pull reloads the adapter, and setHelpurl replaces the URL and
 * reloads at once.
 */
package com.privatra.autotools.core.widget.help;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.autotools.R;
import com.privatra.theme.widget.ThemeColorSmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class HelpView extends ThemeColorSmartRefreshLayout implements OnRefreshListener {
    RecyclerView recyclerView;
    HelpAdapter helpAdapter;
    private String helpurl;
    /**
     * 10 applies only when the view is created from code; when inflated from XML without a retry
     * attribute, the limit is 5.
     */
    private int trynumber = 10;

    public HelpView(Context context) {
        super(context);
        init(context, null);
    }

    public HelpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet set) {
        if (set != null) {
            TypedArray typedArray = context.obtainStyledAttributes(set, R.styleable.HelpView);
            helpurl = typedArray.getString(R.styleable.HelpView_url);
            trynumber = typedArray.getInt(R.styleable.HelpView_retry, 5);
            // The values are copied into fields before the TypedArray is recycled, since it must
            // not be read afterwards.
            typedArray.recycle();
        }
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        // The list is added as this layout's child so the refresh gesture applies to it.
        addView(recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        helpAdapter = new HelpAdapter(context);
        helpAdapter.setTryNumber(trynumber);
        recyclerView.setAdapter(helpAdapter);

        setOnRefreshListener(this);
        /**
         * 加载数据
         */
        if (helpurl != null) {
            // The adapter loads at once with the layout URL.
            helpAdapter.setHelpUrl(helpurl);
        } else {
            // Without a URL attribute, the adapter looks up the "helpurl" config key and retries
            // until it appears or the limit runs out.
            helpAdapter.loadData();
        }

    }

    public String getHelpurl() {
        return helpurl;
    }

    public void setHelpurl(String helpurl) {
        this.helpurl = helpurl;
        helpAdapter.setHelpUrl(helpurl);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        helpAdapter.loadData();
        // The spinner is finished after 1000 ms whatever the load's outcome, since loadData gives
        // no completion callback.
        refreshLayout.finishRefresh(1000);
    }
}
