/*
 * Backs the cloud-script list. loadData asks AndroidJsApiService for the user's scripts from the
 * configured "scriptsource", using the current user's token, then swaps in the whole list on the
 * main thread and redraws. Rows are inflated from holder_script_my and bound through
 * MyScriptViewHolder.bindmyscript, which receives this adapter, the script and its position.
 */
package com.privatra.ui.scripts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.privatra.autotools.R;
import com.privatra.autotools.core.widget.holder.MyScriptViewHolder;
import com.privatra.config.AndroidJsApiService;
import com.privatra.config.AppConfigManager;
import com.privatra.config.UserManager;
import com.privatra.config.bean.config.Script;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyWebScriptAdapter extends RecyclerView.Adapter<MyScriptViewHolder> {
    Context mContext;
    List<Script> scriptList;
    int page;

    public MyWebScriptAdapter(Context mContext) {
        this.mContext = mContext;
        scriptList = new ArrayList<>();
        page = 0;
    }

    public void loadData() {
        // Always requests page 1 with a page size of 500, so every call fetches the same first
        // page. The network work runs on the io scheduler and the result is delivered on the main
        // thread, where the list is changed and the adapter notified.
        AndroidJsApiService.getInstance().myScripts(AppConfigManager.INSTANCE.getKeyValue("scriptsource"), UserManager.getInstance().getUser().token, 1, 500)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Script>>() {
                    @Override
                    public void accept(List<Script> scripts) throws Exception {
                        // The old list is replaced, not extended, and notifyDataSetChanged redraws
                        // every row.
                        scriptList = scripts;
                        LogUtils.d("webscriptadapter", "数量：" + scripts.size());
                        notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error the current list stays as it is and only a log entry is
                        // written.
                        LogUtils.e("webscriptadapter", throwable);
                    }
                });
    }

    @Override
    public MyScriptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyScriptViewHolder(LayoutInflater.from(mContext).inflate(R.layout.holder_script_my, parent, false));
    }

    @Override
    public void onBindViewHolder(MyScriptViewHolder holder, int position) {
        // A failure while binding is logged, and the row keeps whatever it showed before.
        try {
            holder.bindmyscript(this, scriptList.get(position), position);
        } catch (Exception e) {
            LogUtils.e("mywebscriptadapter", e.getLocalizedMessage());
        }

    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list is null.
        if (scriptList != null)
            return scriptList.size();
        else return 0;
    }

    /**
     * Calls loadData unchanged, so loading more fetches page 1 again and replaces the list rather
     * than adding to it.
     */
    public void nextpage() {
        loadData();
    }

    /**
     * Drops the item from the backing list without notifying the adapter; an index out of range is
     * swallowed.
     */
    public void remove(int position) {
        try {
            scriptList.remove(position);
        } catch (Exception e) {

        }
    }
}
