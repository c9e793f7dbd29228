/*
 * Loads help sections from a URL, filters them by the signed-in user's level and shows each as an
 * expandable row whose nested list holds the section's articles. loadData takes the URL from
 * setHelpUrl or the "helpurl" config key; while neither is available it retries on a timer and
 * finally falls back to the last list saved in the disk cache. A successful non-empty download
 * replaces the rows and is saved to that cache, and a failed download shows the cached list.
 * setTryNumber must be called before loadData for the first retry series to use its limit.
 */
package com.privatra.autotools.core.widget.help;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.privatra.autotools.R;
import com.privatra.config.AndroidJsApiService;
import com.privatra.config.AppConfigManager;
import com.privatra.config.UserManager;
import com.privatra.config.bean.config.HelpItem;
import com.privatra.config.bean.config.Ui;
import com.privatra.utils.GlideUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HelpAdapter extends RecyclerView.Adapter<HelpViewHolder> {
    List<HelpItem> datas = new ArrayList<>();
    private Context mContext;
    private String helpurl;
    /**
     * Number of 3-second retries while no URL is known; currenttry counts them and returns to 0
     * once the limit is reached.
     */
    private int trynumber = 10;
    private int currenttry = 0;

    public HelpAdapter(Context context) {
        this.mContext = context;

    }

    @Override
    public HelpViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_help, parent, false);
        return new HelpViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HelpViewHolder holder, int position) {
        HelpItem item = datas.get(position);
        holder.title.setText(item.getTitle());
        // The section's text size arrives as a string, so a missing or non-numeric value throws
        // here.
        holder.title.setTextSize(Float.parseFloat(item.getTextsize()));
        if (!TextUtils.isEmpty(item.getTextcolor())) {
            holder.title.setTextColor(Color.parseColor(item.getTextcolor()));
        }
        GlideUtils.setImage(mContext, item.getIcon(),
                holder.icon);

        Ui ui = item.getUi();
        // Type 1 picks a linear list with the configured orientation and reverse flag, and type 2
        // a grid with getSize() columns; other types keep the list's existing layout manager.
        if (ui.getType() == 1) {
            holder.recyclerView.setLayoutManager(
                    new LinearLayoutManager(mContext, ui.getOrientation(),
                            ui.getReverselayout()));

        } else if (ui.getType() == 2) {
            holder.recyclerView.setLayoutManager(
                    new GridLayoutManager(mContext, ui.getSize()));
        }
        // Set directly on the list rather than through holder.setAdapter, so toggle() has no item
        // adapter to load and only shows or hides these embedded articles.
        HelpItemAdapter helpItemAdapter = new HelpItemAdapter(item.getArticles());
        holder.recyclerView.setAdapter(helpItemAdapter);
    }

    public int getItemCount() {
        return datas.size();
    }

    /**
     * 加载数据
     */
    public void loadData() {
        // A URL given through setHelpUrl takes priority; the config key is consulted only while no
        // URL has been set.
        if (helpurl == null) {
            helpurl = AppConfigManager.INSTANCE.getKeyValue("helpurl");
        }
        if (helpurl != null) {
            try {
                AndroidJsApiService.getInstance().getHelps(helpurl)
                        .flatMap(new Function<List<HelpItem>, ObservableSource<List<HelpItem>>>() {
                            @Override
                            public ObservableSource<List<HelpItem>> apply(List<HelpItem> items) throws Exception {
                                /**
                                 * 将列表按照等级来显示
                                 */
                                int level = 0;
                                // Signed-out users count as level 0, so only sections with a level
                                // of 0 or below are shown to them.
                                if (UserManager.getInstance().isLogin()) {
                                    level = UserManager.getInstance().getUser().level;
                                }
                                List<HelpItem> newItems = new ArrayList<>();
                                for (int i = 0; i < items.size(); i++) {
                                    HelpItem item = items.get(i);
                                    // Example: a signed-in user of level 2 with open sections of
                                    // levels 0, 2 and 3 sees the first two; a closed section is
                                    // hidden at any level.
                                    if (item.getOpen() && item.getLevel() <= level) {
                                        newItems.add(item);
                                    }
                                }
                                return Observable.just(newItems);
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<HelpItem>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            public void onNext(List<HelpItem> data) {
                                // An empty filtered list changes neither the rows nor the cache,
                                // so a user who may see nothing keeps the previous rows.
                                if (data != null && data.size() > 0) {
                                    datas.clear();
                                    datas.addAll(data);
                                    notifyDataSetChanged();
                                    saveUiData(data);
                                }
                            }

                            public void onComplete() {
                            }

                            public void onError(Throwable error) {
                                // Any failure in the download or the filter shows the cached list,
                                // if one exists.
                                loadCacheData();
                            }
                        });
            } catch (Exception ex) {
            }
        } else {
            // With the default limit of 10, the cache is used on the tenth retry, about 30 seconds
            // after the first call, and the counter is reset so a later call starts a new series.
            if (currenttry >= trynumber) {
                loadCacheData();
                currenttry = 0;
            } else {
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Incremented only when the delayed retry actually runs, so each scheduled
                        // retry counts once.
                        currenttry++;
                        loadData();
                    }
                }, 3000);
            }
        }

    }

    private void loadCacheData() {
        List<HelpItem> cachedatas = getCacheUiData();
        if (cachedatas != null) {
            // Posted to the UI thread so the list is changed and redrawn there, whichever thread
            // calls this.
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    datas.clear();
                    datas.addAll(cachedatas);
                    notifyDataSetChanged();
                }
            });
        }
    }

    public void setHelpUrl(String helpUrl) {
        // Setting the URL starts a load at once; a null URL falls back to the config key and the
        // retry loop.
        this.helpurl = helpUrl;
        loadData();
    }

    private void saveUiData(List<HelpItem> data) {
        // Uses the same cache name and key as Help2Adapter, so both read and write one stored
        // list.
        CacheDiskUtils.getInstance("data_helpview").put("data", JSON.toJSONString(data));
    }

    private List<HelpItem> getCacheUiData() {
        // Returns null for a missing entry or an empty array, so callers leave the current rows in
        // place.
        String data = CacheDiskUtils.getInstance("data_helpview").getString("data");
        if (data != null) {
            List<HelpItem> items = JSON.parseArray(data, HelpItem.class);
            if (items != null && items.size() > 0) {
                return items;
            }
        }
        return null;
    }

    public void setTryNumber(int trynumber) {
        // Affects later checks of the retry count only; it does not reset currenttry.
        this.trynumber = trynumber;
    }
}
