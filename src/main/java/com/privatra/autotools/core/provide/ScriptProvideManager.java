/*
 * Lets the UI get tab tags and per-tag script pages without knowing their source: a numeric source
 * code picks a BaseScriptProvide, its observable is run, and results arrive on the Android main
 * thread. Tag results refill the shared showTags list, with the user's own tags from Pref
 * appended, and registered TabDataListeners are told when that list changes. Script pages are
 * stored in scriptListHashMap under a tag-name, source and page key, then passed to the caller's
 * listener or to every registered ScriptDataListener. History rows come from the Room database and
 * are reversed before delivery.
 */
package com.privatra.autotools.core.provide;

import android.graphics.Color;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.privatra.autotools.core.room.AppDatabase;
import com.privatra.autotools.core.room.entity.HistoryUsage;
import com.privatra.config.bean.config.Script;
import com.privatra.config.bean.config.TagItem;
import com.privatra.constant.Pref;
import com.privatra.utils.FastSPUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 数据获取类，统一使用接口，不关注数据从哪里来
 */
public class ScriptProvideManager {
    /**
     * Shared instance created by getInstance.
     */
    public static ScriptProvideManager scriptprovide;
    /**
     * Source codes read by getScriptProvide; UNICLOUD, URL and any other value, DAO included, all
     * map to the URL provider.
     */
    public final static int DATA_SOURCE_FILE = 0;
    public final static int DATA_SOURCE_UNICLOUD = 1;
    public final static int DATA_SOURCE_URL = 2;
    public final static int DATA_SOURCE_DAO = 3;
    /**
     * Static, so every instance shares it, including those from getNewInstance, and each
     * constructor resets it from Pref.
     */
    public static int defsource = DATA_SOURCE_URL;

    /**
     * Provider for defsource, built lazily by getProvide and replaced by setSource.
     */
    public BaseScriptProvide provide;
    int userlevel = 0;//用户身份
    HashMap<TagItem, Integer> requsettime = new HashMap<>();//数据加载次数，超过1次代表已经刷新
    HashMap<String, ArrayList<Script>> scriptListHashMap = new HashMap<>();//记录对应的tag数据
    /**
     * notifyTagDataChange and getShowTags hand out this very list object, so holders see later
     * changes to it.
     */
    public List<TagItem> showTags = new ArrayList<>();//显示tab列表
    ArrayList<ScriptDataListener> scriptDataListenerList = new ArrayList<>();//脚本数据 监听列表
    ArrayList<TabDataListener> tabDataListenerList = new ArrayList<>();

    /**
     * User's own tags as last read from Pref by loadTags, appended after the provider's tags.
     */
    public List<TagItem> localtags;

    private FastSPUtils spUtils;

    public ScriptProvideManager() {
        userlevel = 0;
        defsource = Pref.getScriptSource();
    }

    /**
     * Synchronized on the class, so concurrent first calls still produce a single instance.
     */
    public static synchronized ScriptProvideManager getInstance() {
        if (scriptprovide == null) {
            scriptprovide = new ScriptProvideManager();
        }
        return scriptprovide;
    }

    /**
     * Gives a manager with its own tag list, cache and listener lists, but defsource stays shared
     * and is re-read from Pref.
     */
    public static synchronized ScriptProvideManager getNewInstance() {
        return new ScriptProvideManager();
    }

    public BaseScriptProvide getProvide() {
        if (provide == null) {
            provide = getScriptProvide(defsource);
        }
        return provide;
    }

    //从本地偏好读取tag列表
    private void loadPrefTagsData(ArrayList<TagItem> tagItems, String key) {
        // Appends tags parsed from the JSON stored under key in the "scriptags" preferences; a
        // missing value or an empty parsed list leaves tagItems unchanged.
        spUtils = FastSPUtils.getInstance("scriptags");
        String str = spUtils.getString(key);
        if (str != null) {
            List<TagItem> list = JSON.parseArray(str, TagItem.class);
            if (list != null && list.size() > 0) {
                tagItems.addAll(list);
            }
        }
    }

    //设置用户等级，不同用户数据获取会不同
    public ScriptProvideManager setUserlevel(int userlevel) {
        // Returns this so calls can chain, as in getInstance().setUserlevel(1).loadTags(listener);
        // the level is passed to the provider's loadTags.
        this.userlevel =userlevel;
        return this;
    }

    //添加Tab标签 数据变动监听
    public void addTabDataListener(TabDataListener tabDataListener) {
        // A listener that is already registered is not added again, so one change never reaches it
        // twice.
        if (!tabDataListenerList.contains(tabDataListener))
            tabDataListenerList.add(tabDataListener);
    }

    //删除Tab标签 数据变动监听
    public void removeTabDataListener(TabDataListener tabDataListener) {
        tabDataListenerList.remove(tabDataListener);
    }

    //添加脚本列表 数据变动监听
    public void addScriptDataListener(ScriptDataListener scriptDataListener) {
        if (!scriptDataListenerList.contains(scriptDataListener)) scriptDataListenerList.add(scriptDataListener);
    }

    /**
     * Acts only on a real change: it swaps the provider and reloads tags with no listener, so the
     * registered tab listeners are notified; passing the current source does nothing.
     */
    public ScriptProvideManager setSource(int source) {
        if (defsource != source) {
            defsource = source;
            provide = getScriptProvide(source);
            loadTags(ScriptProvideManager.defsource, null);
        }
        return this;
    }

    public void loadTags(TabDataListener tabDataListener) {
        loadTags(defsource, tabDataListener);
    }

    //加载更新Tab标签数据列表
    public void loadTags(int source, TabDataListener tabDataListener) {
        // A non-null provider list clears showTags and refills it with the provider's tags
        // followed by the local self tags; a null leaves showTags as it was, and either way
        // showTags itself is passed downstream.
        getScriptProvide(source).loadTags(userlevel).map(new Function<List<TagItem>, List<TagItem>>() {
            @Override
            public List<TagItem> apply(List<TagItem> tagItems) throws Exception {
                if (tagItems != null) {
                    showTags.clear();
                    showTags.addAll(tagItems);
                    localtags = Pref.getLocalSelfTags();
                    if (localtags != null) {
                        showTags.addAll(localtags);
                    }
                }
                return showTags;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<TagItem>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<TagItem> value) {
                // A listener passed in gets the list directly; without one, every registered
                // listener is notified instead.
                if (value != null) {
                    if (tabDataListener != null) {
                        tabDataListener.onTagChange(value);
                    } else {
                        notifyTagDataChange();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged, so no listener hears about a failed tag load.
                LogUtils.d("scriptprovidemanager" , "err:"+e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Matches by _id rather than by equals, so two distinct TagItem objects with the same id count
     * as the same tag.
     */
    private boolean listcontainer(List<TagItem> showTags2, TagItem tagItem2) {
        for (TagItem tagItem : showTags2) {
            if (tagItem.get_id().equals(tagItem2.get_id())) {
                return true;
            }
        }
        return false;
    }

    public void loadScriptData(TagItem tagItem, int page, ScriptDataListener scriptDataListener) {
        // Tag "game" with source 1 and page 2 gives "game_1_2", the key for the stored script
        // list.
        String key = tagItem.getName() + "_" + tagItem.getSource()+"_"+page;
        // The stored list is reused only when requsettime holds 1 under this key; otherwise the
        // provider is queried.
        if (requsettime.containsKey(key) && requsettime.get(key) == 1) {//如果已经加载过该tag，就刷新UI
            requsettime.put(tagItem, 2);
            if (scriptListHashMap.get(tagItem).size() > 0) {
                if (scriptDataListener != null) {
                    scriptDataListener.loadDataSucceed(tagItem, page, scriptListHashMap.get(key));
                } else {
                    notifyData(tagItem, page, scriptListHashMap.get(key));
                }
                return;
            }
        }
        // Uses the provider for the tag's own source rather than defsource, so tags from different
        // sources can sit in one tab list.
        getScriptProvide(tagItem.getSource()).loadData(tagItem, page).subscribeOn(Schedulers.io()).map(new Function<List<Script>, Boolean>() {
            @Override
            public Boolean apply(List<Script> scripts) throws Exception {
                // Reduces the list to a flag: a non-empty list is stored under key and yields
                // true, while null or empty yields false and is reported as a load failure; the
                // cast requires the provider to return an ArrayList.
                if (scripts != null && scripts.size() > 0) {
                    requsettime.put(tagItem, 1);
                    scriptListHashMap.put(key, (ArrayList<Script>) scripts);
                    return true;
                }
                return false;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean value) {
                // On success the list is read back from the map by key rather than carried through
                // the stream.
                if (value) {
                    if (scriptDataListener != null) {
                        scriptDataListener.loadDataSucceed(tagItem, page, scriptListHashMap.get(key));
                    } else {
                        notifyData(tagItem, page, scriptListHashMap.get(key));
                    }
                } else {
                    if (scriptDataListener != null) {
                        scriptDataListener.loaderr(tagItem, page, "加载失败");
                    } else {
                        // With no listener, a failure shows a red toast naming the tag and page,
                        // such as "game:2页工具加载失败".
                        ToastUtils.make().setBgColor(Color.RED).show(tagItem.getName() + ":" + page + "页工具加载失败");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (scriptDataListener != null) {
                    // The message joins tag name, page and the exception text, as in
                    // "game--2--timeout".
                    scriptDataListener.loaderr(tagItem, page, tagItem.getName() + "--" + page + "--" + e.getLocalizedMessage());
                } else {
                    ToastUtils.make().setBgColor(Color.RED).show(tagItem.getName() + ":" + page + "页工具加载失败");
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Delivers to every registered script listener in registration order.
     */
    private void notifyData(TagItem tagItem, int page, List<Script> value) {
        for (ScriptDataListener scriptDataListener : scriptDataListenerList) {
            scriptDataListener.loadDataSucceed(tagItem, page, value);
        }
    }

    /**
     * The database query takes no tag or page; those two values are only passed back so the
     * listener can match the result.
     */
    public void loadHistoryData(final TagItem tagItem, final int page, final HistoryUsageDataListener scriptDataListener) {
        AppDatabase.getInstance().loadHistroyUsageDatas()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<HistoryUsage>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<HistoryUsage> values) {
                        // Reverses the emitted list in place; the listener is called with no null
                        // check, so one must be supplied.
                        Collections.reverse(values);
                        scriptDataListener.onHistoryUsageDataChange(tagItem, page, values);
                    }

                    // Errors are dropped, so the listener gets no call when the query fails.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Callback for loadScriptData: loadDataSucceed gets the stored page list, and loaderr gets a
     * message describing the failure.
     */
    public interface ScriptDataListener {
        public void loadDataSucceed(TagItem tagItem, int page, List<Script> value);

        public void loaderr(TagItem tagItem, int page, String msg);

    }

    public interface HistoryUsageDataListener {
        public void onHistoryUsageDataChange(TagItem tagItem, int page, List<HistoryUsage> value);
    }


    /**
     * Static and stateless: it maps a source code to a shared provider singleton and ignores
     * instance state.
     */
    private static BaseScriptProvide getScriptProvide(int source) {

        switch (source) {
            case DATA_SOURCE_FILE:
                return FileScriptProvide.getInstance();
            case DATA_SOURCE_UNICLOUD:
            case DATA_SOURCE_URL:
                return UrlScriptProvide.getInstance();
            default:
                return UrlScriptProvide.getInstance();
        }
    }



    private boolean selftags() {
        return true;
    }

    /**
     * position must lie inside showTags, or get throws IndexOutOfBoundsException.
     */
    public String getCurrentTabelName(int position) {
        return showTags.get(position).getName();
    }

    /**
     * Uses TagItem.equals, unlike listcontainer's _id comparison.
     */
    public boolean iscontainer(TagItem uitag) {
        return showTags.contains(uitag);
    }

    public int getTabIndex(TagItem uitag) {
        return showTags.indexOf(uitag);
    }

    /**
     * Inserts at the front and notifies listeners; the positional inserts below do not notify, so
     * their callers must call notifyTagDataChange themselves.
     */
    public void addTagItem(TagItem uitag) {
        showTags.add(0, uitag);
        notifyTagDataChange();
    }

    public void addTabScriptPageView(int index, TagItem tagItem) {
        showTags.add(index, tagItem);
    }

    public int getCount() {
        return showTags.size();
    }

    public List<TagItem> getShowTags() {
        return showTags;
    }

    public TagItem getTagItemIndex(int position) {
        return showTags.get(position);
    }

    public boolean containsTag(TagItem uitag) {
        return showTags.contains(uitag);
    }

    public void addTagItem(int position, TagItem flautoscrupUitag) {
        showTags.add(position, flautoscrupUitag);
    }

    /**
     * Compares the name field and returns the first matching index, or -1 when no tag has that
     * name.
     */
    public int search(String name) {
        for (int i = 0; i < showTags.size(); i++) {
            if (showTags.get(i).name.equals(name)) {
                return i;
            }
        }
        return -1;
    }

    public void remove(int index) {
        // An index at or past the end is ignored and no one is notified.
        if (showTags.size() > index) {
            showTags.remove(index);
            notifyTagDataChange();
        }
    }

    /**
     * Unlike remove, this also deletes the tag from the self tags saved in Pref, so it stays gone
     * after the next loadTags.
     */
    public void delete(int position) {
        if (showTags.size() > position) {
            Pref.deleteLocalSelfTags(showTags.remove(position));
            notifyTagDataChange();
        }
    }

    /**
     * Each listener receives the live showTags list, not a copy.
     */
    public void notifyTagDataChange() {
        for (TabDataListener tabDataListener : tabDataListenerList) {
            tabDataListener.onTagChange(showTags);
        }
    }

    public void removehistoryUsage(HistoryUsage historyUsage) {
        // Only deletes the row; history listeners are not told, so callers must reload with
        // loadHistoryData.
        AppDatabase.getInstance().removeHistoryUsage(historyUsage);
    }

    /**
     * Receives the complete tag list after any change.
     */
    public interface TabDataListener {
        void onTagChange(List<TagItem> transTags);
    }
}
