/*
 * A vertical RecyclerView that lists shared Tag records and lets the user copy any of them into
 * the local tag list. Nothing loads until the owner calls loadData. That call runs a BmobQuery for
 * tags whose state is "0", together with each creator's username and objectId. The inner adapter
 * appends the results and refreshes the list. Each row shows the name, description, author and
 * icon, and its add button turns the Tag into a TagItem stored through BasePref.addLocalTag.
 */
package com.privatra.autotools.ui.scripts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bmob.v3.BmobQuery;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.privatra.autotools.R;
import com.privatra.bmob.data.usermake.Tag;
import com.privatra.config.bean.config.TagItem;
import com.privatra.config.bean.config.Ui;
import com.privatra.constant.BasePref;
import com.privatra.utils.GlideUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线工具源脚本管理界面
 */
public class WebScriptTagManagerView extends RecyclerView {
    LayoutManager layoutManager;
    ScriptTagAdapter scriptTagAdapter;
    boolean nodata = false;
    public WebScriptTagManagerView(Context context) {
        super(context);
        initView(context,null);
    }

    public WebScriptTagManagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Vertical and not reversed, so the first fetched tag appears at the top.
        layoutManager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        setLayoutManager(layoutManager);
        scriptTagAdapter = new ScriptTagAdapter(context);
        setAdapter(scriptTagAdapter);
    }

    /**
     * Each call appends a new result set without clearing the list, so calling it twice shows
     * every tag twice.
     */
    public void loadData() {
        scriptTagAdapter.loadData();
    }

    //在线工具源类
    private class ScriptTagAdapter extends RecyclerView.Adapter<ScriptTagViewHolder>{
        List<Tag> mTags;
        private Context mContext;

        public ScriptTagAdapter(Context context) {
            this.mContext = context;
            mTags = new ArrayList<>();
        }
        public void loadData(){
            LogUtils.d("webscripttag","loaddata");
            BmobQuery<Tag> bmobQuery = new BmobQuery<>();
            // The state is compared as the string "0", not as a number.
            bmobQuery.addWhereEqualTo("state","0");
            // Pulls in only the creator's username and objectId, which is enough for
            // onBindViewHolder to show the author name.
            bmobQuery.include("creater[username|objectId]");
            bmobQuery.findObjectsObservable(Tag.class)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<Tag>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull List<Tag> tags) {
                            LogUtils.d("webscripttag","loaddata succeed:"+tags.size());
                            // Results are added after any rows already present, and the whole list
                            // is redrawn.
                            mTags.addAll(tags);
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // A failed query is only logged; the list keeps its current rows and
                            // the user sees no message.
                            LogUtils.d("webscripttag","loaddata failed:"+e.getLocalizedMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
        @NonNull
        @Override
        public ScriptTagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ScriptTagViewHolder(LayoutInflater.from(mContext).inflate(R.layout.holder_scripttag,parent,false));
        }

        @Override
        public void onBindViewHolder(@NonNull ScriptTagViewHolder holder, int position) {
            // Any exception while binding is logged, and the row stays partly bound with whatever
            // it showed before.
            try {
                Tag tag = mTags.get(position);
                LogUtils.d("webscriptag","onbind:"+tag.toString());
                holder.tvname.setText(tag.getName());
                holder.tvdesc.setText(tag.getDesc());
                // Shared tags cannot be edited here, so the edit control is always hidden.
                holder.tvedit.setVisibility(GONE);
                if(tag.getCreater() != null) {
                    holder.tvauthor.setText(tag.getCreater().getUsername());
                } else {
                    // The author text is cleared so a recycled row does not keep the previous
                    // author.
                    holder.tvauthor.setText("");
                }
                // The listener captures this position's tag and is replaced on every bind, so a
                // recycled row adds the tag it now shows.
                holder.tvadd.setOnClickListener(v->{
                    addTask2Local(tag);
                });
                if (tag.getIcon() != null) {
                    GlideUtils.setImage(mContext,tag.getIcon(),holder.imicon);
                } else {
                    // Clearing the image keeps a recycled row from showing the previous tag's
                    // icon.
                    holder.imicon.setImageDrawable(null);
                }
            }catch (Exception e){
                LogUtils.d("webscriptag",e.getMessage());
            }

        }

        @Override
        public int getItemCount() {
            return mTags.size();
        }
    }

    /**
     * Builds a fresh TagItem from a Tag. The icon fills both icon and img, and the Ui comes from
     * the tag's JSON text, or from Ui.newUi(1,1,1,false) when there is none.
     */
    private void addTask2Local(Tag tag) {
        TagItem ti = new TagItem();
        ti.setName(tag.getName());
        ti.setLevel(tag.getLevel());
        ti.setDesc(tag.getDesc());
        ti.setIcon(tag.getIcon());
        ti.setImg(tag.getIcon());
        ti.setUrl(tag.getUrl());
        ti.setSource(tag.getSource());
        if (tag.getUi() != null) {
            ti.setUi(JSON.parseObject(tag.getUi(), Ui.class));
        }else {
            ti.setUi(Ui.newUi(1,1,1,false));
        }
        BasePref.addLocalTag(ti);
    }
}
