/*
 * Supplies the rows of a list of reward activities, each bound to a UserActivityView. With a
 * config URL set, refreshData fetches the list through AndroidJsApiService on an IO thread,
 * filters it, and swaps it in on the main thread. Without a URL, it reads AppConfigManager's
 * activity list and retries every three seconds until that list exists. Both paths drop closed
 * items and items for which issuperUserlevel returns true. Per-item progress is read from the
 * activityinfo store by checkUserActivityState.
 */
package com.privatra.widget.rewardactivity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.privatra.autotools.R;
import com.privatra.config.AndroidJsApiService;
import com.privatra.config.AppConfigManager;
import com.privatra.config.UserManager;
import com.privatra.config.bean.config.ActivityItem;
import com.privatra.utils.FastSPUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ActivityAdapter extends RecyclerView.Adapter<ActivityAdapter.ActivityViewHolder> {
    /**
     * Backing list; both refresh paths clear and refill this same instance rather than replacing
     * it.
     */
    private List<ActivityItem> appActivities = new ArrayList<>();
    private FastSPUtils spt = FastSPUtils.getInstance("activityinfo");
    /**
     * Null selects the local config path in refreshData; setActivityConfigUrl sets it.
     */
    private String activityconfigurl = null;

    public void refreshData() {
        if (activityconfigurl != null) {
            AndroidJsApiService.getInstance()
                    .getActivitys(activityconfigurl)
                    .subscribeOn(Schedulers.io())
                    .map(new Function<List<ActivityItem>, List<ActivityItem>>() {
                        @Override
                        public List<ActivityItem> apply(List<ActivityItem> activityList) throws Exception {
                            if (activityList != null) {
                                // Walks from the end so a removal never shifts an element not yet
                                // visited; a list of 5 is read at indices 4 down to 0.
                                for (int i = activityList.size(); i > 0; i--) {
                                    ActivityItem item = activityList.get(i - 1);
                                    // A negative state means the item is closed; items whose level
                                    // issuperUserlevel accepts are dropped as well.
                                    if (checkUserActivityState(item) < 0 ||
                                            UserManager.getInstance().issuperUserlevel(item.getLevel())) {
                                        activityList.remove(item);
                                    }
                                }
                            }
                            return activityList;
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<ActivityItem>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(List<ActivityItem> appActivities) {
                            // Replaces the whole list in one step on the main thread and then
                            // redraws every row.
                            ActivityAdapter.this.appActivities.clear();
                            ActivityAdapter.this.appActivities.addAll(appActivities);
                            notifyDataSetChanged();
                        }

                        // A failed fetch leaves the current rows as they were.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } else {
            // This path runs on the calling thread; only the redraw is posted to the UI thread.
            try {
                List<ActivityItem> appActivities2 = AppConfigManager.INSTANCE.getActivity();
                if (appActivities2 != null) {
                    appActivities.clear();
                    for (int i = 0; i < appActivities2.size(); i++) {
                        ActivityItem activityItem = appActivities2.get(i);
                        if (!activityItem.isOpen()) {
                            continue;
                        }

                        if (!UserManager.getInstance().issuperUserlevel(activityItem.getLevel())) {
                            appActivities.add(appActivities2.get(i));
                        }
                    }
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            notifyDataSetChanged();
                        }
                    });

                } else {
                    // Config not loaded yet: try again in 3000 ms, repeating until getActivity
                    // returns a list or a URL set in the meantime switches to the remote path.
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshData();
                        }
                    }, 3000);
                }
            } catch (Exception e) {
                // A failure here is logged and ends this refresh without scheduling a retry.
                LogUtils.e(getClass(), e.getLocalizedMessage());
            }
        }
    }

    /**
     * Returns -1 for a closed item. For rewardtype 0 it returns 0 when the finished flag under the
     * item key is stored and 1 otherwise. For rewardtype 1 it returns the count stored under the
     * key, default 0, so an item with 4 stored returns 4 and stays in the list. Any other type
     * gives 0.
     */
    public int checkUserActivityState(ActivityItem item) {
        if (!item.isOpen()) {
            return -1;
        }

        switch (item.getRewardtype()) {
            case 0:
                boolean finished = spt.getBoolean(item.getKey(), false);
                if (finished) {
                    return 0;
                }
                return 1;
            case 1:
                return spt.getInt(item.getKey(), 0);
            default:
                return 0;
        }

    }


    @Override
    public ActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActivityViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_reward_activity, parent, false));
    }

    @Override
    public void onBindViewHolder(ActivityViewHolder holder, int position) {
        // The recycled card is rebound to the item at this position, replacing whatever it showed
        // before.
        holder.userActivityView.setActivity(appActivities.get(position));
    }

    @Override
    public int getItemCount() {
        return appActivities.size();
    }


    public class ActivityViewHolder extends RecyclerView.ViewHolder {
        UserActivityView userActivityView;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            // The card inside holder_reward_activity is looked up once, when the holder is
            // created.
            userActivityView = itemView.findViewById(R.id.useractivity);
        }
    }

    /**
     * Stores the URL and refreshes at once; passing null falls back to the local config.
     */
    public void setActivityConfigUrl(String configurl) {
        this.activityconfigurl = configurl;
        refreshData();
    }
}
