/*
 * A vertical list of shared tags that the user can copy into their local tags. loadData reads from
 * the network or from the disk cache, depending on CommonApp.mNetEnable. A network result replaces
 * the list and is written to the cache under "sharetags", which is the entry the offline path
 * reads back. Each row's add button copies its tag through addTask2Local into the local store kept
 * by Pref. Nothing is listed until the owner calls loadData.
 */
package com.privatra.ui.scripts;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.privatra.autotools.CommonApp;
import com.privatra.autotools.R;
import com.privatra.config.AndroidJsApiService;
import com.privatra.config.AppConfigManager;
import com.privatra.config.bean.config.TagItem;
import com.privatra.config.bean.config.Ui;
import com.privatra.constant.Pref;
import com.privatra.utils.GlideUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class WebScriptTagManagerView extends RecyclerView {
    ScriptTagAdapter scriptTagAdapter;
    LayoutManager    layoutManager;

    public WebScriptTagManagerView(Context context) {
        super(context);
        initView(context,null);
    }

    public WebScriptTagManagerView(Context context,AttributeSet attr) {
        super(context,attr);
        initView(context,attr);
    }


    /**
     * Both constructors end here, so the list and its adapter exist whether the view is built in
     * code or inflated from a layout.
     */
    private void initView(Context context, AttributeSet attrs) {
        layoutManager = new LinearLayoutManager(context,RecyclerView.VERTICAL,false);
        setLayoutManager(layoutManager);
        scriptTagAdapter = new ScriptTagAdapter(context);
        setAdapter(scriptTagAdapter);
    }


    public void loadData(){
        scriptTagAdapter.loadData();
    }

    /**
     * Stores a fresh copy holding the name, level, description, icon and source instead of the
     * row's own object; when the source tag has no Ui, the copy gets a default Ui first.
     */
    private void addTask2Local(TagItem tagItem) {
        TagItem newer = new TagItem();
        newer.setName(tagItem.getName());
        newer.setLevel(tagItem.getLevel());
        newer.setDesc(tagItem.getDesc());
        newer.setIcon(tagItem.getIcon());
        newer.setSource(tagItem.getSource());
        if(tagItem.getUi() == null){
            newer.setUi(Ui.newUi(1,1,1,false));
        }
        Pref.addLocalTag(newer);
    }

    private class ScriptTagAdapter extends RecyclerView.Adapter<ScriptTagViewHolder> {
        private Context mContext;
        /**
         * Null until the first load finishes; getItemCount treats that as an empty list.
         */
        List<TagItem> mTags;

        public ScriptTagAdapter(Context context) {
            mContext = context;
        }

        public void loadData(){
            if(CommonApp.mNetEnable){
               // The tag address comes from the app config key "tagsurl", with a built-in address
               // used when the key is unset.
               String tagUrl = AppConfigManager.INSTANCE.getKeyValueWithDefualt("tagsurl","https://tags.example/http/script?action=gettags");
               // The request runs on an IO thread and its result is delivered on the main thread,
               // so the callback can swap the list and refresh the adapter directly.
               AndroidJsApiService.getInstance().getTags(tagUrl).subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(new Consumer<List<TagItem>>() {
                           @Override
                           public void accept(List<TagItem> tagItems) throws Exception {
                               mTags = tagItems;
                               save();
                               notifyDataSetChanged();
                           }
                       }, new Consumer<Throwable>() {
                           @Override
                           public void accept(Throwable throwable) throws Exception {
                               // A failed fetch is only logged; the list keeps what it showed
                               // before, and the cache is not read as a fallback.
                               LogUtils.d("webscriptag", throwable.getMessage());
                           }
                       });
            }else{
                loadLocalData();
            }

        }

        private void loadLocalData() {
            // Reading and parsing the cached JSON happens on an IO thread, away from the UI.
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<TagItem>>() {
                @Override
                public List<TagItem> doInBackground() throws Throwable {
                    String respose = CacheDiskUtils.getInstance().getString("sharetags");
                    // A missing or empty cache returns null. No refresh happens and the list
                    // stays as it was.
                    if(TextUtils.isEmpty(respose)){
                        return null;
                    }

                    return JSON.parseArray(respose, TagItem.class);
                }

                @Override
                public void onSuccess(List<TagItem> result) {
                    // A null result, which comes from an empty cache, leaves the current list
                    // untouched; otherwise the swap of mTags and the refresh are posted to the
                    // main thread, where the adapter may be changed.
                    if(result != null){
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mTags = result;
                                notifyDataSetChanged();
                            }
                        });
                    }
                }
            });
        }

        public void save(){
            // Overwrites the cache entry with the whole current list as JSON, which loadLocalData
            // parses back into TagItem objects.
            CacheDiskUtils.getInstance().put("sharetags",JSON.toJSONString(mTags));
        }

        @NonNull
        @Override
        public ScriptTagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ScriptTagViewHolder(LayoutInflater.from(mContext).inflate(R.layout.holder_scripttag,parent,false));
        }

        @Override
        public void onBindViewHolder(@NonNull ScriptTagViewHolder holder, int position) {
            // A failure while binding one row is only logged, and that row is left partly filled
            // instead of the error propagating.
            try{
                TagItem tagItem = mTags.get(position);
                holder.tvname.setText(tagItem.getName());
                holder.tvdesc.setText(tagItem.getDesc());
                // The edit control is always hidden in this shared list.
                holder.tvedit.setVisibility(GONE);
                if(tagItem.author != null){
                    holder.tvauthor.setText(tagItem.author);
                }else{
                    // Rows are recycled, so a missing author or icon is cleared explicitly;
                    // otherwise the row would keep the previous tag's values.
                    holder.tvauthor.setText("");
                }

                // The click captures this row's tagItem, so tapping add copies the tag that was
                // bound to the row.
                holder.tvadd.setOnClickListener(v -> {
                   addTask2Local(tagItem);
                });
                if(tagItem.getIcon() != null)
                GlideUtils.setImage(mContext, tagItem.getIcon(), holder.imicon);
                else
                holder.imicon.setImageDrawable(null);
            }catch (Exception e){
                LogUtils.d("webscriptag",e.getMessage());
            }

        }

        @Override
        public int getItemCount() {
            return mTags != null ? mTags.size() : 0;
        }
    }
}
