/*
 * Shows two vertical lists side by side in one layout: the installed user apps, and the activities
 * of whichever app was last tapped. Both loads run through RxJava on a new thread and deliver on
 * the main thread, where they replace appInfos or packageinfo and refresh the matching adapter.
 * Tapping an app moves the highlight and starts the activity load; tapping an activity stores it
 * in activityInfo and passes it to the callback. The app list stays empty until the owner calls
 * loadAppdata, since init does not.
 */
package com.privatra.autotools.core.widget;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.privatra.autotools.R;
import com.privatra.utils.AppUtils;
import com.privatra.utils.Callback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AppPageSelectView extends RelativeLayout {
    RecyclerView rvapp;
    RecyclerView rvpage;
    List<AppUtils.AppInfo> appInfos;
    /**
     * Row of the highlighted app; it starts at 0, so the first row is highlighted before any tap
     * even though no package has been loaded yet.
     */
    int selectposition=0;
    /**
     * Taken in both constructors before init so that page holders can call loadLabel with it.
     */
    PackageManager pm;
    PackageInfo packageinfo;
    AppUtils.AppInfo currentappinfo;
    ActivityInfo activityInfo;
    Callback callback;

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public AppPageSelectView(Context context) {
        super(context);
        pm=context.getPackageManager();
        init(context,null);
    }

    public AppPageSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pm=context.getPackageManager();
        init(context,attrs);
    }

    /**
     * Views built in code (attrs null) get match-parent params here, while XML-inflated views take
     * theirs from the layout; the layout is inflated into this view itself.
     */
    public void init(Context context,AttributeSet attrs){
        if(attrs==null) {
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        inflate(context, R.layout.view_apppageselect,this);
        rvapp=findViewById(R.id.app);
        rvpage=findViewById(R.id.apppage);
        rvapp.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
        rvpage.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
        rvapp.setAdapter(new AppIconNameAdapter());
        rvpage.setAdapter(new AppPageAdapter());
    }

    public void loadAppdata(){
        LogUtils.d("apppageselect","loadappdata");
        // Observable.fromCallable defers getAppsInfo, so it runs on the thread chosen by
        // subscribeOn. The result is delivered on the main thread, where the adapter may be touched.
        Observable.fromCallable(() -> AppUtils.getAppsInfo(AppUtils.TYPE_USER)).
                subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<List<AppUtils.AppInfo>>() {
                    @Override
                    public void accept(List<AppUtils.AppInfo> appInfos) throws Exception {
                        setAppData(appInfos);
                    }
                });
    }

    /**
     * Replaces the whole list and fully rebinds it; selectposition is left as it was, so the
     * highlight stays on the same index.
     */
    private void setAppData(List<AppUtils.AppInfo> appInfos){
        LogUtils.d("apppageselect","setappdata:"+appInfos.size());
        this.appInfos = appInfos;
        rvapp.getAdapter().notifyDataSetChanged();
    }

    /**
     * 选择
     * @param appInfo
     */
    private void selectpkg(AppUtils.AppInfo appInfo){
        currentappinfo = appInfo;
        loadAppPageData(appInfo.getPackageName());
    }

    /**
     * Public, so a caller can show a package's activities without a tap in the app list; in that
     * case currentappinfo is not changed.
     */
    public void loadAppPageData(String pkg){
        Observable.fromCallable(() -> AppUtils.getPackageInfo(pkg,PackageManager.GET_ACTIVITIES|PackageManager.COMPONENT_ENABLED_STATE_ENABLED)).
                subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<PackageInfo>() {
                    @Override
                    public void accept(PackageInfo packageInfo) throws Exception {
                        setPageInfo(packageInfo);
                    }
                });
    }

    /**
     * A null packageinfo, or one whose activities array is null, makes the page list empty through
     * getItemCount.
     */
    private void setPageInfo(PackageInfo packageInfo){
        this.packageinfo = packageInfo;
        rvpage.getAdapter().notifyDataSetChanged();
    }

    /**
     * 选中某一个activity
     * @param info
     */
    private void selectActivity(ActivityInfo info){
        LogUtils.d("apppageselect",JSON.toJSONString(info));
        activityInfo = info;
        if(callback!=null)
            callback.call(info);
    }

    private void showActivityInfo(ActivityInfo info){

    }

    private class AppIconNameViewHolder extends RecyclerView.ViewHolder{
        ImageView icon;
        AppCompatTextView name;
        public AppIconNameViewHolder(View itemView) {
            super(itemView);
            icon=itemView.findViewById(R.id.icon);
            name=itemView.findViewById(R.id.name);
        }
        public void binddata(AppUtils.AppInfo info,int position){
            // Colours are ARGB: opaque yellow for the selected row, opaque white for the others.
            if(position==selectposition){
                itemView.setBackgroundColor(0xffffff00);
            }else{
                itemView.setBackgroundColor(0xffffffff);
            }
            icon.setImageDrawable(info.getIcon());
            name.setText(info.getName());
            // The old row is notified before selectposition changes, so it rebinds white, and the
            // new row is notified after, so it rebinds yellow; for example, with row 2 selected, a
            // tap on row 5 repaints row 2 white and row 5 yellow.
            itemView.setOnClickListener((View v)->{
                rvapp.getAdapter().notifyItemChanged(selectposition);
                selectposition = position;
                selectpkg(info);
                rvapp.getAdapter().notifyItemChanged(selectposition);
            });
        }
    }

    public class AppIconNameAdapter extends RecyclerView.Adapter<AppIconNameViewHolder>{

        @NonNull
        @Override
        public AppIconNameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AppIconNameViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.holder_app_icon_name,parent,false));
        }

        @Override
        public void onBindViewHolder(@NonNull AppIconNameViewHolder holder, int position) {
            // appInfos is non-null here because getItemCount returns 0 while it is null.
            holder.binddata(appInfos.get(position),position);
        }

        @Override
        public int getItemCount() {
            return appInfos!=null?appInfos.size():0;
        }
    }

    private class AppPageViewHolder extends RecyclerView.ViewHolder{
        ImageView info;
        TextView name;
        TextView content;
        public AppPageViewHolder(View itemView) {
            super(itemView);
            info = itemView.findViewById(R.id.info);
            name = itemView.findViewById(R.id.name);
            content = itemView.findViewById(R.id.content);
        }

        public void bindData(ActivityInfo activityInfo,int position){
            info.setOnClickListener(v-> AppPageSelectView.this.showActivityInfo(activityInfo));
            // loadLabel returns a CharSequence, and appending "" turns it into a String.
            name.setText(activityInfo.loadLabel(pm)+"");
            content.setText("activity:"+activityInfo.name);
            // Tapping either the label or the class-name text selects the same activity.
            content.setOnClickListener((v)-> AppPageSelectView.this.selectActivity(activityInfo));
            name.setOnClickListener((v)-> AppPageSelectView.this.selectActivity(activityInfo));
        }
    }

    private class AppPageAdapter extends RecyclerView.Adapter<AppPageViewHolder>{

        @NonNull
        @Override
        public AppPageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AppPageViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.hoder_app_page,parent,false));
        }

        @Override
        public void onBindViewHolder(@NonNull AppPageViewHolder holder, int position) {
            holder.bindData(packageinfo.activities[position],position);
        }

        @Override
        public int getItemCount() {
            // Returns 0 both before any package is loaded and when the package reports no
            // activities.
            return packageinfo!=null?packageinfo.activities!=null?packageinfo.activities.length:0:0;
        }
    }
}
