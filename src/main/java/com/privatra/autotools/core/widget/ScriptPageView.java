/*
 * Shows one tag's scripts: a refresh layout around a RecyclerView driven by ScriptAdapter, with a
 * side bar index beside it. The tag comes from the constructor, from XML attributes, or from a
 * built-in default, and its Ui chooses the layout manager. Pull-to-refresh resets the adapter to
 * page 1 and reloads it, while load-more asks the adapter for the next page. The adapter sends
 * side-bar labels back through onData, and data also loads whenever the page becomes visible while
 * the adapter reports no data.
 */
package com.privatra.autotools.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.autotools.R;
import com.privatra.autotools.core.script.ScriptItemListener;
import com.privatra.autotools.core.widget.adapter.ScriptAdapter;
import com.privatra.config.bean.config.TagItem;
import com.privatra.config.bean.config.Ui;
import com.privatra.theme.ThemeColorManager;
import com.privatra.theme.widget.ThemeColorSmartRefreshLayout;
import com.privatra.utils.LayoutManagerUtils;
import com.privatra.widget.SideBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class ScriptPageView extends ConstraintLayout implements OnRefreshLoadMoreListener, ScriptAdapter.DataChangeListener {
    private ThemeColorSmartRefreshLayout refresh;
    public RecyclerView recyclerView;
    public ScriptAdapter scriptAdapter;
    private String tagname;
    private int tagsource;
    private int taglevel;
    private String tagurl;
    private TagItem tag;
    private RecyclerView.LayoutManager layoutManager;
    private SideBar sideBar;
    private Ui ui;

    public ScriptPageView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public ScriptPageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * The tag and ui are set before initView, so initView skips both attribute parsing and the
     * default tag.
     */
    public ScriptPageView(Context context, TagItem tagItem) {
        super(context);
        this.tag = tagItem;
        ui = tagItem.getUi();
        initView(context, null);
    }

    public ScriptPageView setScriptItemListener(ScriptItemListener listener) {
        scriptAdapter.setScriptItemListener(listener);
        return this;
    }

    /**
     * Tag sources are tried in order: constructor tag, then XML tagname, then the default.
     * Attribute defaults are source 2 and level 0. Without a tagname attribute the page falls back
     * to the default tag.
     */
    protected void initView(Context context, @Nullable AttributeSet attrs) {
        if (tag == null && attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.scriptpage);
            tagname = a.getString(R.styleable.scriptpage_tagname);
            tagsource = a.getInt(R.styleable.scriptpage_appscriptsource, 2);
            taglevel = a.getInt(R.styleable.scriptpage_level, 0);
            tagurl = a.getString(R.styleable.scriptpage_tagurl);
            a.recycle();
            if (tagname != null) {
                tag = TagItem.newTagItem(tagname, null, taglevel, tagsource, tagurl);
                ui = Ui.newUi(1, 1, 0, false);
                tag.setUi(ui);
            }
        }
        if (tag == null) {
            tag = TagItem.newTagItem("推荐", null, 0, 1, null);
            ui = Ui.newUi(1, 1, 0,false);
            tag.setUi(ui);
        }
        setContentDescription(getContext().getString(R.string.description_script_page));
        inflate(getContext(), R.layout.view_script_page, this);
        refresh = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        sideBar = findViewById(R.id.bar);
        // initdata needs the views found above and the final ui, so it must run last.
        initdata();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Reloads only when the adapter reports no data, so showing a page that is already filled
        // fetches nothing.
        if (visibility == View.VISIBLE && scriptAdapter.nodata)
            scriptAdapter.loadScriptdata();
    }

    /**
     * 初始化UI，设置刷新，加载，切换布局
     */
    private void initdata() {
        refresh.setEnableAutoLoadMore(true);
        refresh.setOnRefreshLoadMoreListener(this);
        // The layout manager is chosen from ui, which by this point is set on every constructor
        // path.
        layoutManager = LayoutManagerUtils.createLayoutManager(getContext(), ui, recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        scriptAdapter = new ScriptAdapter(tag);
        recyclerView.setAdapter(scriptAdapter);
        sideBar.setBigTextColor(ThemeColorManager.getThemeColor().colorPrimary);
        sideBar.setOnStrSelectCallBack(new SideBar.ISideBarSelectCallBack() {
            @Override
            public void onSelectStr(int index, String selectStr) {
                recyclerView.scrollToPosition(index);
            }
        });
        scriptAdapter.setDataChangeListener(this);
    }

    public String getTagName() {
        return tag.getName();
    }

    /**
     * A String argument matches this overload more closely than View.setTag(Object), so
     * setTag("x") renames the shared TagItem in place instead of storing a view tag.
     */
    public ScriptPageView setTag(String tagname) {
        if (!tagname.equals(tag.getName())) {
            this.tagname = tagname;
            tag.setName(tagname);
        }
        return this;
    }

    public int getPage() {
        return scriptAdapter.getPage();
    }

    public void setPage(int page) {
        scriptAdapter.setPage(page);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With no more pages, the load-more ends at once, called with false. Otherwise the spinner
        // closes after 1000 ms, whether or not the load has finished by then.
        if (scriptAdapter.nomore) {
            refreshLayout.finishLoadMore(false);
            return;
        }
        scriptAdapter.loadMore();
        refreshLayout.finishLoadMore(1000);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The page is reset to 1 before clearing and reloading, and the spinner closes after 1000
        // ms, independent of when data arrives.
        scriptAdapter.page = 1;
        scriptAdapter.clearData();
        scriptAdapter.loadScriptdata();
        refreshLayout.finishRefresh(1000);
    }

    public void filter(String searchword) {

    }

    @Override
    public void onData(String[] listtop) {
        // Labels supplied by the adapter; a selection on the side bar scrolls the list to the
        // index the side bar reports.
        sideBar.setDataResource(listtop);
    }
}
