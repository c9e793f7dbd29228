package com.privatra.autotools.core.widget.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.privatra.autotools.R;
import com.privatra.autotools.core.provide.ScriptProvideManager;
import com.privatra.autotools.core.script.ScriptItemListener;
import com.privatra.autotools.core.widget.holder.ScriptViewHolder;
import com.privatra.callback.SelectListener;
import com.privatra.config.bean.config.Script;
import com.privatra.config.bean.config.TagItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Script list of one tag page (ScriptPageView): loads the tag's scripts page by page through
 * ScriptProvideManager and shows them as script cards. Built with a list and a SelectListener
 * (ScriptsSelectActivity), it shows that fixed list as check rows and reports the toggled position.
 */
public class ScriptAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ScriptProvideManager.ScriptDataListener {
    private static final int TYPE_SCRIPT = 0;
    private static final int TYPE_SELECT = 1;

    public int page = 1;
    /** True until the first page has arrived; ScriptPageView loads lazily while it is set. */
    public boolean nodata = true;
    /** Set when a page came back empty or failed: there is nothing more to load. */
    public boolean nomore = false;
    private final List<Script> scripts = new ArrayList<>();
    private TagItem tagItem;
    private SelectListener selectListener;
    /** Positions checked in the select rows. */
    private final Set<Integer> checkedPositions = new HashSet<>();
    private ScriptItemListener scriptItemListener;
    private DataChangeListener dataChangeListener;

    public interface DataChangeListener {
        /** One index entry per script (the first letter of its name), for the side bar. */
        void onData(String[] listtop);
    }

    public ScriptAdapter(TagItem tagItem) {
        this.tagItem = tagItem;
    }

    public ScriptAdapter(List<Script> scripts, SelectListener selectListener) {
        if (scripts != null) this.scripts.addAll(scripts);
        this.selectListener = selectListener;
        nodata = false;
        nomore = true;
    }

    public void setScriptItemListener(ScriptItemListener scriptItemListener) {
        this.scriptItemListener = scriptItemListener;
        notifyDataSetChanged();
    }

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void clearData() {
        scripts.clear();
        nodata = true;
        nomore = false;
        notifyDataSetChanged();
    }

    public void loadScriptdata() {
        if (tagItem == null) return;
        ScriptProvideManager.getInstance().loadScriptData(tagItem, page, this);
    }

    public void loadMore() {
        if (tagItem == null || nomore) return;
        ScriptProvideManager.getInstance().loadScriptData(tagItem, page + 1, this);
    }

    @Override
    public void loadDataSucceed(TagItem tagItem, int page, List<Script> value) {
        if (value == null || value.isEmpty()) {
            nomore = true;
            return;
        }
        if (page <= 1) {
            scripts.clear();
        }
        this.page = page;
        nodata = false;
        int start = scripts.size();
        scripts.addAll(value);
        if (start == 0) notifyDataSetChanged();
        else notifyItemRangeInserted(start, value.size());
        if (dataChangeListener != null) dataChangeListener.onData(indexOf(scripts));
    }

    @Override
    public void loaderr(TagItem tagItem, int page, String msg) {
        nomore = true;
        if (page <= 1) ToastUtils.showShort(msg);
    }

    private static String[] indexOf(List<Script> scripts) {
        String[] tops = new String[scripts.size()];
        for (int i = 0; i < scripts.size(); i++) {
            String name = scripts.get(i).getName();
            tops[i] = TextUtils.isEmpty(name) ? "#" : name.substring(0, 1);
        }
        return tops;
    }

    @Override
    public int getItemViewType(int position) {
        return selectListener != null ? TYPE_SELECT : TYPE_SCRIPT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_SELECT) {
            return new ScriptSelectViewHolder(inflater.inflate(R.layout.holder_script_select, parent, false));
        }
        return new ScriptViewHolder(inflater.inflate(R.layout.holder_script, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ScriptSelectViewHolder) {
            ((ScriptSelectViewHolder) holder).bind(scripts.get(position), position, checkedPositions, selectListener);
        } else {
            ((ScriptViewHolder) holder).bindData(scripts.get(position), position, scriptItemListener);
        }
    }

    @Override
    public int getItemCount() {
        return scripts.size();
    }
}
