/*
 * A RecyclerView adapter that shows app rows supplied by an AppOperator and forwards selection,
 * search and per-app menu actions to it. The row count comes from getShowSize and each row from
 * getSelectAppByPostion, so the operator owns the shown list and the selection state, and the
 * adapter only mirrors them into views. The adapter registers itself as the operator's refresh
 * listener, and onRefresh dismisses the loading popup and rebinds every row. showSearch and
 * setRefreshState show that popup before work starts, and onRefresh is the only place here that
 * closes it.
 */
package com.privatra.autotools.core.appmanager;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.privatra.autotools.R;
import com.privatra.utils.AppUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AppManagerAdapter extends RecyclerView.Adapter<AppManagerAdapter.AppItemViewHolder> implements AppOperator.OnRefreshListener {

    private Context mcontext;
    private LayoutInflater layoutInflater;
    private AppOperator mAppOperator;

    /**
     * The loading popup is kept between calls. It is reset to null after a dismiss, so the next
     * refresh builds a new one whose label reflects the current show type.
     */
    private BasePopupView showloadingpopup;

    /**
     * Passing true creates the popup on first use, with its text from gettypestring, or re-shows
     * the existing one. Passing false dismisses and clears it only if it is showing. A popup that
     * exists but is hidden keeps its reference and its old label.
     */
    public void setRefreshState(boolean isRefresh) {
        if (isRefresh) {
            if (showloadingpopup == null) {
                showloadingpopup = new XPopup.Builder(mcontext)
                        .asLoading(String.format("正在加载%s应用中", gettypestring(mAppOperator.currentshowtype)))
                        .show();
            } else {
                showloadingpopup.show();
            }
        } else {
            if (showloadingpopup != null && showloadingpopup.isShow()) {
                showloadingpopup.dismiss();
                showloadingpopup = null;
            }
        }
    }

    /**
     * The context is set on the operator before the adapter registers as its listener, so the
     * operator already has a context when it first reports back.
     */
    public AppManagerAdapter(Context mcontext, AppOperator mAppOperator) {
        super();
        this.mcontext = mcontext;
        this.mAppOperator = mAppOperator;
        this.mAppOperator.setContext(mcontext);
        layoutInflater = LayoutInflater.from(this.mcontext);
        this.mAppOperator.addListener(this);
    }

    /**
     * Uses the shared operator from AppOperator.getAppOperator, so adapters built this way share
     * one list and one selection state.
     */
    public AppManagerAdapter(Context mcontext) {
        super();
        this.mcontext = mcontext;
        this.mAppOperator = AppOperator.getAppOperator();
        this.mAppOperator.setContext(mcontext);
        layoutInflater = LayoutInflater.from(this.mcontext);
        this.mAppOperator.addListener(this);
    }

    @Override
    public AppItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = layoutInflater.inflate(R.layout.holder_app_info, parent, false);
        return new AppItemViewHolder(view);
    }

    public class AppItemViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView tvlaunchactivity;
        public ImageView imicon;
        public CheckBox cbselect;
        public AppCompatTextView tvtype;
        public AppCompatTextView tvappname;
        public ImageView immore;
        public AppCompatTextView tvpackage;
        public AppCompatTextView tvversioni;
        public AppCompatTextView tvversion;
        public ConstraintLayout rootview;

        public AppItemViewHolder(View view) {
            super(view);
            rootview = view.findViewById(R.id.rl_app);
            cbselect = view.findViewById(R.id.cb_select);
            imicon = view.findViewById(R.id.im_icon);
            tvtype = view.findViewById(R.id.tv_type);
            tvappname = view.findViewById(R.id.tv_appname);
            tvpackage = view.findViewById(R.id.tv_package);
            tvversion = view.findViewById(R.id.tv_version);
            tvversioni = view.findViewById(R.id.tv_versioni);
            tvlaunchactivity = view.findViewById(R.id.tv_launchactivity);
            immore = view.findViewById(R.id.im_more);
        }
    }

    @Override
    public void onBindViewHolder(AppItemViewHolder holder, int position) {
        // The position is passed along because the checkbox listener later reports the selection
        // back to the operator by that index.
        binddata(holder, mAppOperator.getSelectAppByPostion(position), position);
    }

    /**
     * These labels are the menu items, and showmenus dispatches on the label text. A label here
     * must match its case string exactly, and only labels in this array can be picked.
     */
    private String[] orders = new String[]{"启动", "强制停止", "备份", "查看信息", "清理缓存", "清理数据", "卸载", "冻结", "解冻"};

    /**
     * A null info returns early, so the holder keeps whatever it showed for its previous row.
     */
    private void binddata(AppItemViewHolder holder, final AppUtils.SelectAppInfo info, int position) {
        if (info == null) {
            return;
        }
        holder.tvappname.setText(info.getName());
        holder.tvversion.setText(info.getVersionName());
        // The version code is turned into a string first, because TextView.setText with an int
        // argument treats the value as a string resource id.
        holder.tvversioni.setText(info.getVersionCode() + "");
        holder.tvpackage.setText(info.getPackageName());
        if (info.isSystem()) {
            holder.tvtype.setText("系统");
        } else {
            holder.tvtype.setText("用户");
        }
        // drop the listener of a recycled holder so it does not fire for its old position
        holder.cbselect.setOnCheckedChangeListener(null);
        holder.cbselect.setChecked(info.isSelect());

        holder.immore.setOnClickListener((v) -> {
            showmenus(info, holder.immore);
        });

        // Returning true consumes the long press, so it does not fall through to other click
        // handling on the row.
        holder.rootview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                return true;
            }
        });

        // The background colour follows the stored selection state and uses the same two colours
        // as the checkbox listener below.
        if (info.isSelect()) {
            holder.rootview.setBackgroundColor(mcontext.getResources().getColor(R.color.theme_color_yellow));
        } else {
            holder.rootview.setBackgroundColor(Color.WHITE);
        }
        // The listener is attached after setChecked, so restoring the checked state during bind
        // does not call select on the operator.
        holder.cbselect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Records the change in the operator by the position captured when this row was
                // bound.
                mAppOperator.select(position, isChecked);
                if (isChecked) {
                    holder.rootview.setBackgroundColor(mcontext.getResources().getColor(R.color.theme_color_yellow));
                } else {
                    holder.rootview.setBackgroundColor(Color.WHITE);
                }
            }
        });

        // Glide loads the icon asynchronously. Loading into the same ImageView replaces any
        // earlier request on a recycled holder.
        Glide.with(mcontext).load(info.getIcon()).into(holder.imicon);
    }

    public void allSelect() {
        mAppOperator.allSelect();
    }

    public void allNotSelect() {
        mAppOperator.allNotSelect();
    }

    public void invertSelect() {
        mAppOperator.invertSelect();
    }

    public void search() {

    }

    public void search(String key, AppOperator.SearchCallBack searchCallBack) {
        mAppOperator.search(key, searchCallBack);
    }

    /**
     * The input is built with allowEmptyInput set to false, so the positive button stays disabled
     * while the field is empty. The text is read from the field when confirm is pressed, not in
     * the input callback.
     */
    public void showSearch(final AppOperator.SearchCallBack searchCallBack) {
        new MaterialDialog.Builder(mcontext)
                .title(R.string.text_filter)
                .content(R.string.text_input_search_key)
                .input(R.string.text_again_input_key,
                        R.string.text_empty,
                        false,
                        new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog,
                                                CharSequence input) {

                            }
                        })
                .positiveText(R.string.text_confirm)
                .negativeText(R.string.text_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The loading popup is shown before the search starts and stays up until
                        // the operator calls onRefresh.
                        setRefreshState(true);
                        search(dialog.getInputEditText().getText().toString(), searchCallBack);
                        dialog.dismiss();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }

    public AppOperator getAppOperator() {
        return mAppOperator;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Registers again after a detach. Removing first keeps the listener from being added twice.
        mAppOperator.removeListener(this);
        mAppOperator.addListener(this);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Unregisters before calling super, so a detached adapter stops receiving refresh calls
        // that would touch views no longer on screen.
        mAppOperator.removeListener(this);
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        // The count is read from the operator each time, so the list size changes only after the
        // operator's shown data changes and a notify call follows.
        return mAppOperator.getShowSize();
    }

    /**
     * Shows the orders labels as an attached list anchored to the given view, with no shadow and
     * no icons. The chosen label decides which operator action runs on the app bound to that row.
     */
    public void showmenus(AppUtils.SelectAppInfo info, View targher) {
        new XPopup.Builder(mcontext)
                .hasShadowBg(false)
                .atView(targher)
                .asAttachList(orders, new int[]{}, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // The toast shows both orders[position] and the selected text, which
                        // normally name the same item.
                        ToastUtils.showShort(orders[position] + "--" + text);
                        // Dispatch is by label text, so a label that matches no case does nothing
                        // beyond the toast.
                        switch (text) {
                            case "启动":
                                // Launching the app and opening its info page are given the
                                // adapter's context; the other actions take only the app info.
                                mAppOperator.runapp(mcontext, info.getPackageName());
                                break;
                            case "强制停止":
                                mAppOperator.stopapp(info);
                                break;
                            case "备份":
                                mAppOperator.backups(info);
                                break;
                            case "清理缓存":
                                mAppOperator.clearcache(info);
                                break;
                            case "清理数据":
                                mAppOperator.cleardata(info);
                                break;
                            case "卸载":
                                mAppOperator.uninstall(info);
                                break;
                            case "查看信息":
                                mAppOperator.seeappinfo(mcontext, info);
                                break;
                            case "禁止安装":
                                mAppOperator.noinstallapp(info);
                                break;
                            case "冻结":
                                mAppOperator.frozenapp(info);
                                break;
                            case "解冻":
                                mAppOperator.unfrozenapp(info);
                                break;
                            case "伪装":
                                mAppOperator.hookapp(info);
                                break;
                            default:
                                break;
                        }
                    }
                })
                .show();
    }

    /**
     * Forwards both arguments unchanged; whether the list redraws depends on the operator and
     * isnotify.
     */
    public void setCurrentshowtype(int currentshowtype, boolean isnotify) {
        mAppOperator.setCurrentshowtype(currentshowtype, isnotify);
    }

    /**
     * Called by the operator when its data changes. It closes any loading popup and then does a
     * full notifyDataSetChanged, which rebinds every visible row.
     */
    @Override
    public void onRefresh() {
        LogUtils.d("appmanagerAdapter", "刷新");
        setRefreshState(false);
        notifyDataSetChanged();
    }

    /**
     * Loading is delegated to the operator, and the adapter redraws only when that operator calls
     * onRefresh.
     */
    public void loadDate() {
        mAppOperator.loadDate();
    }

    // 1 = system apps, 2 = user apps, anything else = all
    private String gettypestring(int currentshowtype) {
        switch (currentshowtype) {
            case 1:
                return "系统";
            case 2:
                return "用户";
            default:
                return "全部";

        }
    }
}
