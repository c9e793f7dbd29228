/*
 * Binds a list of ScriptGroup objects to data-manager rows. Deleting a row or flipping its switch
 * changes the shared list and rewrites the whole list as JSON under prefsavekey in FastSPUtils.
 * Tapping a row's name reports its position through the callback.
 */
package com.privatra.ui.task;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.privatra.autotools.R;
import com.privatra.config.bean.config.ScriptGroup;
import com.privatra.utils.Callback;
import com.privatra.utils.FastSPUtils;

import java.util.List;

public class ScriptGroupAdapter extends RecyclerView.Adapter<DataMangerViewHolder>{

    /**
     * The list is kept by reference, so deletions also change the caller's list. Every element
     * must be a ScriptGroup, because onBindViewHolder casts it.
     */
    private List<Object> datas;
    private Callback<Integer> callback;
    private String prefsavekey;

    public ScriptGroupAdapter(String prefsavekey,List<Object> data) {
        this.datas = data;
        this.prefsavekey=prefsavekey;
    }

    @Override
    public DataMangerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DataMangerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_data_manager, parent, false));
    }

    @Override
    public void onBindViewHolder(DataMangerViewHolder holder, int position) {
        ScriptGroup data = (ScriptGroup) datas.get(position);
        // The position is captured at bind time. notifyDataSetChanged rebinds every row, so the
        // rows after a deleted one get their shifted positions again.
        holder.imdelete.setOnClickListener((v)->{
            delete(position);
            notifyDataSetChanged();
        });
        holder.content.setText(data.name);
        holder.content.setOnClickListener((v)->{
            // The callback is called without a null check, so setCallback must come before any
            // name can be tapped.
            callback.call(position);
        });
        holder.open.setChecked(data.open);
        holder.open.setOnClickListener((v)->{
            // Reads the switch after the click has toggled it, then saves the whole list.
            data.open=holder.open.isChecked();
            savePrefData();
        });
    }

    public void delete(int position) {
        datas.remove(position);
        savePrefData();
    }

    public void savePrefData() {
        FastSPUtils.getInstance().put(prefsavekey,JSON.toJSONString(datas));
    }

    @Override
    public int getItemCount() {
        return datas!=null?datas.size():0;
    }

    public void setCallback(Callback<Integer> callback) {
        this.callback=callback;
    }

    public void setData(List<Object> data) {
        datas=data;
        notifyDataSetChanged();
    }
}
