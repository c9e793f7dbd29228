/*
 * Shows script run history rows read from AppDatabase and lets the user rerun or delete each one.
 * loadScriptdata queries on an IO thread and, on the main thread, reverses the result, stores it,
 * redraws and reports the count to the DataLoadListener. The day field decides which query
 * getDataLoader returns. Deleting removes the database row by id in the background, then trims the
 * in-memory list and reports the new count.
 */
package com.privatra.autotools.core.widget.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.privatra.autotools.R;
import com.privatra.autotools.core.room.AppDatabase;
import com.privatra.autotools.core.room.entity.HistoryUsage;
import com.privatra.autotools.core.widget.holder.HistoryUsageViewHolder;
import com.privatra.event.EventMessage;
import com.privatra.event.ScriptEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HistoryUsage> historyUsageList;
    DataLoadListener mDataLoadListener;
    /**
     * -1 selects the query over all records; any other value is passed to the per-day query.
     */
    long day=-1;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistoryUsageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_historyusage, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates HistoryUsageViewHolder.
        HistoryUsageViewHolder holder1 = (HistoryUsageViewHolder) holder;
        HistoryUsage historyUsage = historyUsageList.get(position);
        setHistoryUsage(holder1, position, historyUsage);
    }

    public HistoryAdapter() {

    }

    @Override
    public int getItemCount() {
        return historyUsageList != null ? historyUsageList.size() : 0;
    }

    public void loadScriptdata() {
        getDataLoader().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<HistoryUsage>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(List<HistoryUsage> historyUsageList1) {
                // Reverses the order the query returned in place before storing it; for example,
                // rows a, b, c are shown as c, b, a.
                Collections.reverse(historyUsageList1);
                historyUsageList = historyUsageList1;
                notifyDataSetChanged();
                if (mDataLoadListener != null) {
                    // The listener receives true and the count of the list just stored, which is
                    // zero for an empty result.
                    mDataLoadListener.onDataLoadResult(true, historyUsageList.size());
                }

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public Observable<List<HistoryUsage>> getDataLoader() {
        if(day!=-1){
            return AppDatabase.getInstance().loadHistroyUsageDatasDay(day);
        }
        return AppDatabase.getInstance().loadHistroyUsageDatas();

    }

    public void deletehistory(HistoryUsage historyUsage, int position) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                AppDatabase.getInstance().removeHistoryUsageId(historyUsage.id);
                return true;
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                // The database row is already removed here; the in-memory list is trimmed only if
                // the item is still inside it.
                int index = historyUsageList.indexOf(historyUsage);
                // indexOf matches by equals, so an item that is no longer in the list, for example
                // after a reload, is left alone and the listener is not told.
                if(index>=0){
                    historyUsageList.remove(index);
                    // Removal at index 1 or later animates that one row; removal at index 0
                    // redraws the whole list.
                    if(index>0){
                        notifyItemRemoved(index);
                    }else {
                        notifyDataSetChanged();
                    }

                    if (mDataLoadListener != null) {
                        mDataLoadListener.onDataLoadResult(true, historyUsageList.size());
                    }
                }

            }
        });

    }

    public void setHistoryUsage(HistoryUsageViewHolder holder, final int position, final HistoryUsage historyUsage) {
        // time is epoch milliseconds; the same value is shown as a date on one line and a time of
        // day on the other.
        holder.tv_day.setText(TimeUtils.millis2String(historyUsage.time, "yyyy年MM月dd日"));
        holder.tv_time.setText(TimeUtils.millis2String(historyUsage.time, "HH时mm分ss秒"));
        holder.tv_name.setText(historyUsage.name);
        holder.tv_desc.setText(historyUsage.desc);
        holder.bt_run.setOnClickListener(v -> {
            // Rerunning posts an ACTION_SCRIPT_RUN event with this record's path, for whatever
            // EventBus subscriber handles scripts.
            EventBus.getDefault().post(new ScriptEvent(EventMessage.ACTION_SCRIPT_RUN, historyUsage.path));
        });
        holder.bt_delete.setOnClickListener(v -> {
            deletehistory(historyUsage, position);
        });
    }

    public void setOnDataLoadListener(DataLoadListener dataLoadListener) {
        this.mDataLoadListener = dataLoadListener;
    }

    /**
     * Stores the day for getDataLoader and reloads at once, so the list switches to that day's
     * records.
     */
    public void selectDay(int day) {
        this.day=day;
        loadScriptdata();
    }
}
