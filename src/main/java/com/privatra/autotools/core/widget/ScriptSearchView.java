/*
 * Searches scripts by keyword and lists them page by page, with pull-to-refresh and load-more.
 * Typing only records the current word. Submitting the query, pressing the confirm button or
 * calling setCurrentWord runs refresh, which goes back to page 1 and replaces the list. Loading
 * more fetches the next page of 50 and appends it. Both paths share the page counter, and it is
 * stepped back when a load-more cannot run or fails. Each row is bound by ScriptViewHolder with
 * the listener set through setScriptItemListener.
 */
package com.privatra.autotools.core.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.autotools.R;
import com.privatra.autotools.core.script.ScriptItemListener;
import com.privatra.autotools.core.widget.holder.ScriptViewHolder;
import com.privatra.config.AppConfigManager;
import com.privatra.config.bean.config.Script;
import com.privatra.theme.widget.ThemeColorSmartRefreshLayout;
import com.privatra.widget.search.SearchView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ScriptSearchView extends ConstraintLayout implements OnRefreshLoadMoreListener {
    SearchView search;
    ThemeColorSmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    /**
     * Null until the first search returns; the adapter counts it as zero rows until then.
     */
    List<Script> scripts;
    private String searchword;
    /**
     * Last page requested; it starts at 1 and each refresh sets it back to 1.
     */
    int page = 1;
    ScriptItemListener scriptItemListener;

    public ScriptSearchView(Context context) {
        super(context);
        initView(context, null);
    }

    public ScriptSearchView(Context context, AttributeSet arr) {
        super(context, arr);
        initView(context, arr);
    }

    private void initView(Context context, AttributeSet arr) {
        inflate(context, R.layout.view_script_search, this);
        search = findViewById(R.id.sesearch);
        search.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting stores the query and searches at once; setCurrentWord ignores an
                // empty query.
                setCurrentWord(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only remembers the text; no search runs until submit, confirm or a refresh
                // gesture.
                searchword = newText;
                // Returning false leaves the change to the SearchView's default handling.
                return false;
            }
        });

        findViewById(R.id.bt_confirm).setOnClickListener(v -> {
            confirm();
        });

        refreshLayout = findViewById(R.id.refresh);
        recyclerView = findViewById(R.id.rv_data);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        // The adapter reads this view's scripts field directly, so the list and the notify calls
        // below must stay in step.
        recyclerView.setAdapter(new ScriptSearchAdapter());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request, and every path that loads nothing steps it back.
        // With page 2 loaded, a failed request leaves it at 2 rather than 3.
        page++;
        if (!TextUtils.isEmpty(searchword)) {
            // Fetches up to 50 results for this page on an IO thread and delivers them on the main
            // thread, where the list and adapter are changed.
            AppConfigManager.INSTANCE.search(searchword, page, 50).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<Script>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(List<Script> scripts) {
                            // Appends to the list from an earlier refresh, starting one if none is
                            // set yet. Only the appended range is
                            // announced: with 50 shown and 50 new, start is 50 and the count is
                            // 50.
                            if (ScriptSearchView.this.scripts == null) {
                                ScriptSearchView.this.scripts = new ArrayList<>();
                            }
                            int start = ScriptSearchView.this.scripts.size();
                            ScriptSearchView.this.scripts.addAll(scripts);
                            int end = ScriptSearchView.this.scripts.size();
                            recyclerView.getAdapter().notifyItemRangeInserted(start, end - start);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Undoes the increment so the next load-more asks for the same page
                            // again.
                            page--;
                            refreshLayout.finishLoadMore(false);
                        }

                        @Override
                        public void onComplete() {
                            // Ends the load-more indicator as successful once the page has been
                            // appended.
                            refreshLayout.finishLoadMore(true);

                        }
                    });
        } else {
            // Without a word there is nothing to page through, so the increment is undone and the
            // load is marked failed.
            page--;
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (!TextUtils.isEmpty(searchword)) {
            refresh(searchword);
        } else {
            // Pulling to refresh with no word ends the refresh at once as failed.
            refreshLayout.finishRefresh(false);
        }
    }

    private void refresh(String searchword) {
        // A refresh always restarts paging, so a later load-more asks for page 2.
        page = 1;
        AppConfigManager.INSTANCE.search(searchword, page, 50).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Script>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<Script> scripts) {
                        // Replaces the list as a whole; the adapter is told only in onComplete.
                        ScriptSearchView.this.scripts = scripts;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the refresh indicator is stopped and the adapter is not
                        // notified.
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    public void onComplete() {
                        // One full notify covers the replaced list, since its size can differ from
                        // the old one.
                        recyclerView.getAdapter().notifyDataSetChanged();
                        refreshLayout.finishRefresh(true);
                    }
                });
    }

    public void setScriptItemListener(ScriptItemListener scriptItemListener) {
        this.scriptItemListener = scriptItemListener;
    }

    public void confirm() {
        // Uses the last typed text, which onQueryTextChange keeps current even before submit.
        if (!TextUtils.isEmpty(searchword)) {
            refresh(searchword);
        }
    }

    public void setCurrentWord(String searchword) {
        // Empty words are ignored, keeping the previous word and list.
        if (!TextUtils.isEmpty(searchword)) {
            this.searchword = searchword;
            refresh(searchword);
        }
    }

    /**
     * Rows come straight from the outer scripts list, so that list must change before the matching
     * notify call.
     */
    private class ScriptSearchAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_script, parent, false);
            return new ScriptViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ScriptViewHolder) holder).bindData(scripts.get(position), position, scriptItemListener);
        }

        @Override
        public int getItemCount() {
            // Zero rows while no search has returned a list.
            return scripts != null ? scripts.size() : 0;
        }
    }
}
