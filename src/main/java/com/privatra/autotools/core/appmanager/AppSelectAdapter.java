/*
 * Shows the apps held by the shared AppOperator in a RecyclerView. Each row shows the app's name,
 * version name and code, package, a system/user tag, its icon and a selection checkbox. The
 * adapter keeps no list of its own: row count and row data come from the operator by position, and
 * the select-all, filtering, loading and search calls are passed to it. The operator reports
 * finished work through onRefresh, which hides the loading popup and redraws all rows on the UI
 * thread. The operator's context and listener registration follow the RecyclerView's attach state,
 * and each row's popup menu sends the chosen action for that app to the operator.
 */
package com.privatra.autotools.core.appmanager;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.privatra.autotools.R;
import com.privatra.autotools.core.widget.appmanager.AppOperator;
import com.privatra.utils.AppUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AppSelectAdapter extends RecyclerView.Adapter<AppSelectAdapter.AppItemViewHolder> implements AppOperator.OnRefreshListener {
    private Context mcontext;
    private LayoutInflater layoutInflater;
    private AppOperator mAppOperator;
    /**
     * Menu labels for showmenus. Its switch matches on these exact strings, so if a label changes
     * here, the matching case must change too. Otherwise picking that entry only shows the toast.
     */
    private String[] orders = new String[]{"启动", "强制停止", "备份","查看信息","清理缓存","清理数据","卸载","冻结","解冻"};
    /**
     * Loading popup driven by setRefreshState. Hiding it resets this field to null, so the next
     * show builds a new popup whose label uses the show type current at that moment.
     */
    private BasePopupView showloadingpopup;
    public AppSelectAdapter(Context context){
        this.mcontext=context;
        mAppOperator= AppOperator.getAppOperator();
        mAppOperator.setContext(mcontext);
        layoutInflater=LayoutInflater.from(context);
        // The adapter stays registered as a refresh listener until it is detached from its
        // RecyclerView or that RecyclerView leaves its window.
        mAppOperator.addListener(this);
    }

    /**
     * Tracks whether the RecyclerView is in a window. On detach the adapter unregisters. On
     * reattach it registers again and redraws every row to catch up on any refresh it missed
     * meanwhile.
     */
    private final View.OnAttachStateChangeListener windowStateListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            mAppOperator.setContext(mcontext);
            mAppOperator.addListener(AppSelectAdapter.this);
            notifyDataSetChanged();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            mAppOperator.removeListener(AppSelectAdapter.this);
            // Clears the operator's context only if it still holds this adapter's context. A
            // screen that has since set its own context keeps it.
            if (mAppOperator.context == mcontext) mAppOperator.setContext(null);
        }
    };

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Added once for each RecyclerView this adapter is attached to. onDetachedFromRecyclerView
        // removes it again.
        recyclerView.addOnAttachStateChangeListener(windowStateListener);
    }

    @NonNull
    @Override
    public AppItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = layoutInflater.inflate(R.layout.holder_app_info, parent, false);
        return new AppItemViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull AppItemViewHolder holder, int position) {
        // The position indexes the operator's currently shown apps, whose count getItemCount
        // returns, so both must come from the same operator state.
        AppUtils.AppInfo selectAppByPostion = mAppOperator.getSelectAppByPostion(position);
        binddata(holder,selectAppByPostion,position);
    }

    private void binddata(AppItemViewHolder holder, AppUtils.AppInfo appInfo,int pos) {
        holder.tvappname.setText(appInfo.getName());
        holder.tvversion.setText(appInfo.getVersionName());
        holder.tvversioni.setText(appInfo.getVersionCode()+"");
        holder.tvpackage.setText(appInfo.getPackageName());
        if (appInfo.isSystem()){
            holder.tvtype.setText("系统");
        }else {
            holder.tvtype.setText("用户");
        }
        // The checked state is set before the click listener is attached. A programmatic
        // setChecked does not fire an OnClickListener, so binding a recycled row never writes back
        // into the AppInfo.
        holder.cbselect.setChecked(appInfo.isSelect());
        holder.immore.setOnClickListener((v)->{
            showmenus(appInfo, holder.immore);
        });
        // Returning true consumes the long press, so nothing else reacts to a long press on the
        // row.
        holder.rootview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        // The background mirrors the selection flag, which is why a checkbox click redraws its row
        // and does not repaint it in place.
        if (appInfo.isSelect()){
            holder.rootview.setBackgroundColor(mcontext.getResources().getColor(R.color.theme_color_yellow));
        }else {
            holder.rootview.setBackgroundColor(Color.WHITE);
        }
        // Writes the new checked state into the shared AppInfo, then rebinds just this row so the
        // background colour follows. The position passed in is the one captured when the row was
        // bound.
        holder.cbselect.setOnClickListener((v)->{
            appInfo.setSelect(((CheckBox) v).isChecked());
            notifyItemChanged(pos);
        });
        // Glide loads the icon with the adapter's context. Loading into a recycled ImageView
        // replaces the request left over from the row's previous app.
        Glide.with(mcontext).load(appInfo.getIcon()).into(holder.imicon);
    }

    public void allSelect(){
        mAppOperator.allSelect();
    }

    public void allNotSelect() {
        mAppOperator.allNotSelect();
    }

    /**
     * Passes the show type, which setRefreshState also reads for its label, and the isrefresh flag
     * on to the operator unchanged.
     */
    public void setCurrentshowtype(int currentshowtype,boolean isrefresh) {
        mAppOperator.setCurrentshowtype(currentshowtype,isrefresh);
    }

    public void loadDate() {
        mAppOperator.loadDate();
    }

    public void invertSelect() {
        mAppOperator.invertSelect();
    }

    public void search(String key, AppOperator.SearchCallBack searchCallBack) {
        mAppOperator.search(key,searchCallBack);
    }

    public void showSearch(AppOperator.SearchCallBack searchCallBack) {
        // The third input argument, false, stops the dialog from accepting an empty key. The input
        // callback does nothing. The confirm button reads the text field directly.
        new MaterialDialog.Builder(mcontext)
                .title(R.string.text_filter)
                .content(R.string.text_input_search_key)
                .input(R.string.text_again_input_key, R.string.text_empty, false,
                        new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                            }
                        }).positiveText(R.string.confirm).negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Shows the loading popup before the search starts. It is hidden later
                        // only by onRefresh, so the search is expected to end with a refresh
                        // notification.
                        setRefreshState(true);
                        mAppOperator.search(dialog.getInputEditText().getText().toString(),searchCallBack);
                        dialog.dismiss();
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        }).build().show();
    }

    public AppOperator getAppOperator() {
        return mAppOperator;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Undoes both registrations from onAttachedToRecyclerView and the window listener. Without
        // this the operator would keep calling back into a discarded adapter.
        recyclerView.removeOnAttachStateChangeListener(windowStateListener);
        mAppOperator.removeListener(this);
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        return mAppOperator.getShowSize();
    }

    public void showmenus(AppUtils.AppInfo appInfo,View anchorView){
        new XPopup.Builder(mcontext)
                .hasShadowBg(false)
                .atView(anchorView)
                .asAttachList(orders, new int[]{}, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // The label looked up by index and the text passed in both come from
                        // orders, so the toast shows the same label twice, joined by "--".
                        ToastUtils.showShort(orders[position]+"--"+text);
                        // Dispatch uses the label text, not the index, so changing the order of
                        // the orders array does not change which action runs.
                        switch (text){
                            case "启动":
                                mAppOperator.runapp(mcontext,appInfo.getPackageName());
                                break;
                            case "强制停止":
                                mAppOperator.stopapp(appInfo);
                                break;
                            case "备份":
                                mAppOperator.backups(appInfo);
                                break;
                            case "卸载":
                                mAppOperator.uninstall(appInfo);
                                break;
                            case "清理缓存":
                                mAppOperator.clearcache(appInfo);
                                break;
                            case "清理数据":
                                mAppOperator.cleardata(appInfo);
                                break;
                            case "冻结":
                                mAppOperator.frozenapp(appInfo);
                                break;
                            case "解冻":
                                mAppOperator.unfrozenapp(appInfo);
                                break;
                            case "禁止安装":
                                mAppOperator.noinstallapp(appInfo);
                                break;
                            case "伪装":
                                mAppOperator.hookapp(appInfo);
                                break;
                            case "查看信息":
                                mAppOperator.seeappinfo(mcontext,appInfo);
                                break;
                        }
                    }
                }).show();
    }

    @Override
    public void onRefresh() {
        // The operator may call onRefresh off the main thread. Dismissing the popup and notifying
        // the RecyclerView must run on the UI thread, so both are posted there.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setRefreshState(false);
                notifyDataSetChanged();
            }
        });

    }

    public void setRefreshState(boolean show){
        if (show){
            // Reuses a popup that was created but not yet dismissed. A repeat request therefore
            // keeps the label from the first one, even if the show type has changed since.
            if (showloadingpopup==null){
                showloadingpopup= new XPopup.Builder(mcontext).asLoading(String.format("正在加载%s应用中",gettypestring(mAppOperator.currentshowtype)));
                showloadingpopup.show();
            }else {
                showloadingpopup.show();
            }
        }else {
            // Does nothing when no popup exists or it is not showing. If a popup exists but is not
            // showing, the field stays set and the popup is reused on the next show.
            if (showloadingpopup!=null&&showloadingpopup.isShow()){
                showloadingpopup.dismiss();
                showloadingpopup=null;
            }
        }
    }

    // 1 = system apps, 2 = user apps, anything else = all apps
    private String gettypestring(int type){
        switch (type){
            case 1:
                return "系统";
            case 2:
                return "用户";
            default:
                return "全部";
        }
    }

    /**
     * Looks up every row view once per inflated layout, so binddata can fill recycled rows without
     * searching the view tree again.
     */
    public class AppItemViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout rootview;
        public CheckBox cbselect;
        public ImageView imicon;
        public AppCompatTextView tvtype;
        public AppCompatTextView tvappname;
        public AppCompatTextView tvpackage;
        public AppCompatTextView tvversion;
        public AppCompatTextView tvversioni;
        public AppCompatTextView tvlaunchactivity;
        public ImageView immore;

        public AppItemViewHolder(View itemView) {
            super(itemView);
            rootview=itemView.findViewById(R.id.rl_app);
            cbselect=itemView.findViewById(R.id.cb_select);
            imicon=itemView.findViewById(R.id.im_icon);
            tvtype=itemView.findViewById(R.id.tv_type);
            tvappname=itemView.findViewById(R.id.tv_appname);
            tvpackage=itemView.findViewById(R.id.tv_package);
            tvversion=itemView.findViewById(R.id.tv_version);
            tvversioni=itemView.findViewById(R.id.tv_versioni);
            tvlaunchactivity=itemView.findViewById(R.id.tv_launchactivity);
            immore=itemView.findViewById(R.id.im_more);
        }
    }
}
