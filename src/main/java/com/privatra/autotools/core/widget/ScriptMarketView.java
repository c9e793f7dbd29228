/*
 * Shows script tags as tabs: a SlidingTabLayout bound to a ViewPager, whose pages the inner
 * adapter builds from the tag list that ScriptProvideManager hands to onTagChange. Page 0 is a
 * ScriptSearchView and every other page is a ScriptPageView for its tag. Each tab tap is pushed on
 * a stack so Back can return to the previous tag. The last selected tag name is saved to
 * preferences on detach and restored in init. The view registers with EventBus and with the
 * manager during construction and drops both registrations in onDetachedFromWindow, while tag
 * events from either source reload the tag list.
 */
package com.privatra.autotools.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.privatra.autotools.R;
import com.privatra.autotools.core.provide.ScriptProvideManager;
import com.privatra.autotools.core.script.ScriptItemListener;
import com.privatra.autotools.core.script.Scripts;
import com.privatra.autotools.core.script.SimpleScriptItemListener;
import com.privatra.config.AppConfigManager;
import com.privatra.config.UserManager;
import com.privatra.config.bean.config.AppConfig;
import com.privatra.config.bean.config.Splash;
import com.privatra.config.bean.config.TagItem;
import com.privatra.config.bean.user.User;
import com.privatra.constant.Pref;
import com.privatra.constant.TagItemEvent;
import com.privatra.theme.ThemeColorMaterialDialogBuilder;
import com.privatra.widget.tablayout.SlidingTabLayout;
import com.privatra.widget.tablayout.TabLongClickListener;
import com.privatra.widget.tablayout.listener.OnTabSelectListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.List;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 脚本集合
 */
public class ScriptMarketView extends RelativeLayout implements ScriptProvideManager.TabDataListener {
    private static final String TAG = "ScriptMarketView";
    public String searchword;
    /**
     * Position of the last tab selected through onTabSelect; it starts at 1 until the first
     * selection.
     */
    public int currentpage = 1;
    /**
     * Name of the selected tag. init overwrites this default with the stored value, and setTabs
     * uses it to reselect the same tag by name after a reload.
     */
    public String currenttag = "推荐";
    public ScriptItemListener scriptItemListener;
    /**
     * History of tags chosen by tab taps. Back pops it, canBack needs at least two entries, and
     * setTabs clears it whenever a new list arrives because old entries no longer match the
     * rebuilt tabs.
     */
    Stack<TagItem> progressTags = new Stack<>();
    private ViewPager viewPager;
    private ScriptProvideManager scriptProvideManager;
    private SlidingTabLayout tblType;
    private PagerAdapter pagerAdapter;
    /**
     * Tag list last given to setTabs. It stays null until the first non-empty list arrives, so the
     * adapter reports zero pages until then.
     */
    private List<TagItem> tags;
    private TextView tvClose;
    /**
     * User level forwarded to the manager both by setLevel and by every loadScriptType call.
     */
    private int level = 0;
    /**
     * Set by Back so that onTabSelect skips pushing the tag that Back is selecting.
     */
    private boolean isback = false;
    private ImageView imMore;
    private ImageView imSearch;
    private TextView tvRefreshtype;
    /**
     * Read only inside init, which runs during construction while this is still false, so changing
     * it afterwards does not alter the refresh button's visibility.
     */
    public boolean showrefresh = false;
    public boolean showManage = false;
    /**
     * Replaced each time the adapter creates page 0. Search passes its word to whichever instance
     * is current and drops the word while this is null.
     */
    ScriptSearchView searchView;
    public boolean issearch;
    private ImageView imHistory;
    private AppCompatTextView tvcoin;
    private ImageView imSign;
    private ConstraintLayout toolbar;

    public ScriptMarketView(Context context) {
        super(context);
        init();
    }

    public ScriptMarketView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScriptItemListener getScriptItemListener() {
        return scriptItemListener;
    }

    public void setScriptItemListener(ScriptItemListener scriptItemListener) {
        this.scriptItemListener = scriptItemListener;
    }

    /**
     * Steps run in order: restore the tag, register for events, inflate, bind views, create the
     * adapter and link the tab layout. loadScriptType comes last so that the adapter and tab
     * layout already exist whenever the manager answers through onTagChange.
     */
    private void init() {
        // Restores the value savestate wrote under the same key.
        currenttag = Pref.getAppVersionSp().getString("scriptmarketlasttag");
        EventBus.getDefault().register(this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);
        inflate(getContext(), R.layout.view_script_market, this);
        toolbar = findViewById(R.id.toolbar);
        imMore = findViewById(R.id.more);
        tvcoin = findViewById(R.id.coin);
        tvRefreshtype = findViewById(R.id.tv_refreshtype);
        tvRefreshtype.setVisibility(showrefresh ? VISIBLE : GONE);
        tvClose = findViewById(R.id.tv_close);
        tblType = findViewById(R.id.tbl_type);
        imSearch = findViewById(R.id.search);
        imSign = findViewById(R.id.sign);
        imHistory = findViewById(R.id.history);
        imSign.setOnClickListener(view -> showSign());
        viewPager = findViewById(R.id.viewpager);
        imHistory.setOnClickListener(view -> showHistoryPopup());
        issearch = false;
        scriptProvideManager = ScriptProvideManager.getInstance();
        scriptProvideManager.addTabDataListener(this);
        pagerAdapter = new TabPagerAdapter();
        viewPager.setAdapter((TabPagerAdapter) pagerAdapter);
        tvRefreshtype.setOnClickListener(view -> refreshAppconfig());
        imSearch.setOnClickListener(view -> showSearchView());
        imMore.setOnClickListener(view -> showMore());
        // The tab layout takes its count and titles from the pager's adapter, so it must be linked
        // after setAdapter.
        tblType.setViewPager(viewPager);
        tblType.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position and name are recorded for every selection, including one caused by
                // Back; only the push onto the history is skipped in that case.
                currentpage = position;
                currenttag = tags.get(position).getName();
                if (isback) {
                    isback = false;
                    return;
                }
                progressTags.push(tags.get(position));
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Returning true consumes the long press, so the tab does not also treat it as a normal
        // click.
        tblType.setTabLongListener(new TabLongClickListener() {
            @Override
            public boolean onViewLongClick(View view, int position) {
                showTabClosePopup(view,position);
                return true;
            }
        });
        // Constructors call init before any setter can run, so this default listener is always
        // installed here. A later setScriptItemListener only affects pages that the adapter
        // creates after the call.
        if (scriptItemListener == null) {
            scriptItemListener = new SimpleScriptItemListener(getContext());
        }
        // The same text is refreshed in onVisibilityChanged and in showCoin, so the count here is
        // only the value known at construction.
        tvcoin.setText(String.format(getContext().getString(R.string.text_vip_coin), UserManager.getInstance().getUserCoin()));
        tvcoin.setOnClickListener((view) -> seemycoin());
        // When the context has no backing activity, the more menu is hidden.
        if (ActivityUtils.getActivityByContext(getContext()) == null) {
            imMore.setVisibility(GONE);
        }
        loadScriptType();
    }

    public void showTabClosePopup(View view,int position)
    {
        // The attached list dispatches on the chosen item's text, not its index. Each entry string
        // must therefore match a case label exactly: the first entry removes the tab through
        // closePosition and the second deletes it through deletePosition.
        new XPopup.Builder(getContext())
                .hasShadowBg(false) // 去掉半透明背景
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                .atView(view)
                .asAttachList(new String[]{"关闭", "删除"},
                        new int[]{},
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int i, String text) {
                                switch (text)
                                {
                                    case "刷新":
                                        refreshPosition(position);
                                        break;
                                    case "关闭":
                                        closePosition(position);
                                        break;
                                    case "删除":
                                        deletePosition(position);
                                        break;
                                }
                            }
                        }).show();
    }

    public void refreshPosition(int position)
    {

    }

    public void deletePosition(int position)
    {
        // The tab position from the long press is passed unchanged to the manager, which owns the
        // tag list.
        scriptProvideManager.delete(position);
        // Let the adapter rebuild the page views so that none stays attached for a tag that has
        // been removed.
        pagerAdapter.notifyDataSetChanged();
    }

    public void closePosition(int position)
    {
        // Only the manager's list is changed here. The refresh that follows relies on
        // getItemPosition returning POSITION_NONE, which makes the pager rebuild every page.
        scriptProvideManager.remove(position);
        pagerAdapter.notifyDataSetChanged();
    }

    private void seemycoin() {
        // Tapping the coin text only fires this named app script event; the coin display itself is
        // not changed here.
        Scripts.runAppScriptEvent("seemycoin");
    }

    /**
     * 刷新配置并重新加载标签
     */
    private void refreshAppconfig() {
        // Only a received config has any effect; splash and error callbacks are ignored. The UI
        // work is posted to the main thread because the callback thread is not guaranteed, and the
        // pages are rebuilt before the tags are requested again.
        AppConfigManager.INSTANCE.refreshConfig(new AppConfigManager.StateListener() {
            @Override
            public void onReceiveAppConfig(AppConfig appConfig) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        pagerAdapter.notifyDataSetChanged();
                        loadScriptType();
                    }
                });
            }

            @Override
            public void onReceiveSplash(Splash splash) {
            }

            @Override
            public void err(String s) {
            }
        });
    }

    public void showSign() {
        ARouter.getInstance().build("/script/sign")
                .navigation();
    }

    public void showHistoryPopup() {
        Scripts.showHistoryPopup(getContext());
    }

    public void savestate() {
        // Written under the same key that init reads, so the next view to be created reopens on
        // this tag.
        Pref.getAppVersionSp().put("scriptmarketlasttag", currenttag);
    }

    /**
     * The config value is split on "-" into entries, each either "label:action" or a bare label.
     * For "A:x-B" the menu shows A and B; choosing A runs event x and choosing B shows the
     * not-found toast. The fixed refresh label reloads the config whatever its entry contains, and
     * an empty config shows no menu at all.
     */
    public void showMore() {
        //显示更多
        String moreActions = AppConfigManager.INSTANCE.getKeyValue("scriptmoreactions");
        if (!TextUtils.isEmpty(moreActions)) {
            String[] morestr = moreActions.split("-");
            String[] sourceStrArray = new String[morestr.length];
            for (int i = 0; i < morestr.length; i++) {
                if(morestr[i].contains(":"))
                {
                    // The label is everything before the first colon, so "A:x:y" shows A.
                    sourceStrArray[i] = morestr[i].substring(0, morestr[i].indexOf(":"));
                }
                else
                {
                    sourceStrArray[i] =morestr[i];
                }
            }
            new XPopup.Builder(getContext())
                    .asBottomList("更多",
                            sourceStrArray,
                            new OnSelectListener() {
                                @Override
                                public void onSelect(int i, String text) {
                                    if (text.equals("刷新标签")) {
                                        refreshAppconfig();
                                        return;
                                    }
                                    if(morestr[i].contains(":"))
                                    {
                                        // Strips "label:" to get the action, so "A:x" yields "x".
                                        // An entry like "A:" yields an empty action and falls
                                        // through to the toast.
                                        String action=morestr[i].replace(sourceStrArray[i]+":","");
                                        if(!TextUtils.isEmpty(action))
                                        {
                                            Scripts.runAppScriptEvent(action);
                                            return;
                                        }
                                    }
                                    ToastUtils.make()
                                            .setBgColor(Color.RED)
                                            .show("没有找到该动作");

                                }
                            }).show();
        }
    }

    private void webtagsadd() {
        Scripts.runAppScriptEvent("myuploadedscript");
    }

    private void myUploadedScript() {
        Scripts.runAppScriptEvent("myuploadedscript");
    }

    private void uploadScript() {
        Scripts.runAppScriptEvent("uploadscript");
    }

    private void uploadScriptAgreement() {
        Scripts.runAppScriptEvent("uploadscriptagreement");
    }

    public void importSelfTagUrl() {
        Scripts.runAppScriptEvent("importtag");
    }

    public void setLevel(int level) {
        this.level = level;
        // loadScriptType also passes level each time it runs, so the value set here applies to
        // every later tag load.
        if (scriptProvideManager != null) scriptProvideManager.setUserlevel(level);
    }

    public void showClose(Boolean needshow) {
        if (needshow) {
            tvClose.setVisibility(VISIBLE);
        } else {
            tvClose.setVisibility(GONE);
        }
    }

    public TextView getTvClose() {
        return tvClose;
    }

    /**
     * Search runs even when the name is unchanged, so calling this again still moves the pager to
     * the tag.
     */
    public void setCurrentScriptType(String s) {
        if (!s.equals(currenttag)) {
            currenttag = s;
        }
        Search(currenttag);
    }

    /**
     * A tag the manager already knows is selected in place. An unknown tag is inserted at position
     * 1, right after the search page at 0, and then the pages are rebuilt.
     */
    public void selectTab(TagItem tag) {
        int index = scriptProvideManager.getTabIndex(tag);
        if (index > -1) {
            tblType.setCurrentTab(index);
        } else {
            addTab(1, tag, true);
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A null or empty list is ignored, so the current tabs stay. The pager is notified before the
     * tab layout because the tab layout reads its count and titles from the pager. The last step
     * reselects the remembered tag by name.
     */
    public void setTabs(List<TagItem> tags, boolean All) {
        if (tags != null && tags.size() != 0) {
            this.tags = tags;
            progressTags.clear();
            pagerAdapter.notifyDataSetChanged();
            tblType.notifyDataSetChanged();
            setCurrentScriptType(currenttag);
        }
    }

    public void addTab(int position, TagItem tagItem, boolean jump) {
        scriptProvideManager.addTabScriptPageView(position, tagItem);
        // The selection is posted 100 ms later so that it runs after the caller has notified the
        // adapter of the inserted page, as selectTab does right after this call returns.
        if (jump)
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    tblType.setCurrentTab(position);
                }
            }, 100);
    }

    public void showSearchView() {
        new ThemeColorMaterialDialogBuilder(getContext()).title("搜索工具")
                .input("输入搜索关键词", "", false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {

                    }
                })
                .cancelable(true)
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The word comes straight from the dialog's edit text when the positive
                        // button is pressed; the input callback above does nothing.
                        String word = dialog.getInputEditText().getText().toString();
                        Search(word);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build().show();
    }

    public void Search(String s) {
        // Only an index above 0 selects a found tab. A result of 0 or below opens tab 0, the
        // search page, and hands it the word; for example a result of -1 shows the search page
        // with s.
        int index = scriptProvideManager.search(s);
        if (index > 0) {
            tblType.setCurrentTab(index);
        } else {
            tblType.setCurrentTab(0);
            if (searchView != null) searchView.setCurrentWord(s);
        }
    }

    public boolean Back() {
        // With history [A, B, C], the pop removes C and the peek selects B, leaving [A, B].
        if (canBack()) {
            isback = true;
            // Only call this after canBack() returns true; peek() on an empty Stack throws.
            progressTags.pop();
            this.selectTab(progressTags.peek());
            // selectTab() moves the pager without a tab click, so onTabSelect never consumes the
            // flag; clear it so the next tap is recorded.
            isback = false;
            return true;
        }
        return false;
    }

    public boolean canBack() {
        // Needs both the current tag and at least one earlier tag.
        if (progressTags.size() < 2)
            return false;
        return true;
    }

    public void loadScriptType() {
        // The manager answers through this view's onTagChange, which rebuilds the tabs.
        scriptProvideManager.setUserlevel(level).loadTags(this);
    }

    public void hideToolBar() {
        toolbar.setVisibility(GONE);
    }

    public void showToolBar() {
        toolbar.setVisibility(VISIBLE);
    }

    /**
     * Two subscriber methods for different event types both reload the tags; MAIN delivery keeps
     * the tab rebuild on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveTagDataChange(TagItem tagItem) {
        loadScriptType();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveTagDataChange(TagItemEvent tagItemEvent) {
        loadScriptType();
    }

    @Override
    public void onTagChange(List<TagItem> tags) {
        setTabs(tags, true);
    }

    /**
     * Page 0 is a search view and every later position is a ScriptPageView for tags.get(position).
     * Because getItemPosition always returns POSITION_NONE, each notifyDataSetChanged destroys and
     * recreates every page, so pages keep no state across a refresh.
     */
    private class TabPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return tags != null ? tags.size() : 0;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Called only for positions below getCount, which is 0 while tags is null.
            return tags.get(position).getName();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            if (position == 0) {
                // A new search view replaces the field every time page 0 is recreated, so Search
                // always targets the instance that is currently attached.
                searchView = new ScriptSearchView(new ContextThemeWrapper(getContext(), R.style.AppTheme));
                if (scriptItemListener != null) searchView.setScriptItemListener(scriptItemListener);
                container.addView(searchView);
                return searchView;
            }
            // Each page gets the tag at its position and, when the field is set, the current item
            // listener.
            ScriptPageView nextPage = new ScriptPageView(new ContextThemeWrapper(getContext(), R.style.AppTheme), tags.get(position));
            if (scriptItemListener != null) nextPage.setScriptItemListener(scriptItemListener);
            container.addView(nextPage);
            return nextPage;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The tag is saved first, then both registrations made at construction are dropped. A view
        // attached again later does not register again and receives no further tag or coin events.
        savestate();
        scriptProvideManager.removeTabDataListener(this);
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The coin text is refreshed each time the view becomes visible, using the count
        // UserManager holds at that moment.
        if (visibility == View.VISIBLE)
            tvcoin.setText(String.format(getContext().getString(R.string.text_vip_coin), UserManager.getInstance().getUserCoin()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCoin(User node) {
        // A User posted on the bus updates the text with that event's coin value; a null event is
        // ignored.
        if (node != null)
            tvcoin.setText(String.format(getContext().getString(R.string.text_vip_coin), node.coin));
    }
}
