/*
 * Binds one editable script row. The constructor caches the row's text views, save button and
 * icon-text actions. bindmyscript then fills them from a Script and wires click handlers. Each
 * edit handler opens an input dialog or picker, writes the result into the same Script object,
 * then posts a row refresh to the MyWebScriptAdapter on the UI thread. Save hands that Script to
 * Scripts.updateScript, and delete calls Scripts.deleteScript and then drops the row from the
 * adapter.
 */
package com.privatra.autotools.core.widget.holder;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.allen.library.SuperButton;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.privatra.autotools.R;
import com.privatra.autotools.core.script.Scripts;
import com.privatra.autotools.core.widget.ImageText;
import com.privatra.config.bean.config.App;
import com.privatra.config.bean.config.AppPermission;
import com.privatra.config.bean.config.Script;
import com.privatra.event.AppActionRunner;
import com.privatra.theme.ThemeColorMaterialDialogBuilder;
import com.privatra.ui.scripts.MyWebScriptAdapter;
import com.privatra.utils.ArrayUtils;
import com.privatra.utils.Callback;

import java.util.List;

public class MyScriptViewHolder extends RecyclerView.ViewHolder {

    public TextView tvname,tvlevel,tvdesc,tvcoin,tvdownloadcoin
            ,tvpublish,tvpath,tvpermission,tvtag,tvapp;
    public SuperButton btsave;
    public ImageText itcoin,itpassword,itdownload,itusagevideo,itdelete;

    /**
     * Each lookup runs once per holder; an id absent from the row layout leaves its field null,
     * and the first setText or listener call on it then throws inside bindmyscript's try block.
     */
    @SuppressLint("WrongConstant")
    public MyScriptViewHolder(@NonNull View itemView) {
        super(itemView);
        tvname = itemView.findViewById(R.id.tv_name);
        tvlevel = itemView.findViewById(R.id.tv_level);
        btsave = itemView.findViewById(R.id.bt_save);
        tvdesc = itemView.findViewById(R.id.tv_desc);
        tvcoin = itemView.findViewById(R.id.tv_coin);
        tvdownloadcoin = itemView.findViewById(R.id.tv_downloadcoin);
        tvpublish = itemView.findViewById(R.id.tv_publish);
        tvpath = itemView.findViewById(R.id.tv_path);
        tvpermission = itemView.findViewById(R.id.tv_permission);
        tvtag = itemView.findViewById(R.id.tv_tag);
        tvapp = itemView.findViewById(R.id.tv_app);

        itcoin = itemView.findViewById(R.id.it_coin);
        itpassword = itemView.findViewById(R.id.it_password);
        itdownload = itemView.findViewById(R.id.it_download);
        itusagevideo = itemView.findViewById(R.id.it_video);
        itdelete = itemView.findViewById(R.id.it_delete);
    }

    /**
     * Edits from the dialogs change only the in-memory Script and redraw the row. Nothing is
     * persisted until the save button runs. Refreshes and removal use the row's current position.
     */
    public  void bindmyscript(MyWebScriptAdapter adapter, Script script, int position){
        // All binding sits in one try, so an exception from a null view or null Script stops the
        // rest of this row's setup instead of reaching RecyclerView.
        try {
            tvname.setText(script.getName());
            // Save sends the Script with every pending edit; the callback result is shown through
            // String.valueOf, so a null result appears as the text null.
            btsave.setOnClickListener(v->{
                Scripts.updateScript(script, new Callback<Object>() {
                    @Override
                    public void call(Object data) {
                        ToastUtils.showLong(String.valueOf(data));
                    }
                });
            });
            // A level of 3 shows as lv:3.
            tvlevel.setText("lv:" + script.getLevel());
            tvlevel.setOnClickListener(v->{
                new ThemeColorMaterialDialogBuilder(tvlevel.getContext())
                        .title("等级输入")
                        .input("输入允许使用该工具的最小等级要求", "", false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                // Input such as abc, or a value beyond the int range such as
                                // 99999999999, makes parseInt throw; the handler then returns
                                // without changing the level or refreshing the row.
                                try {
                                    script.setLevel(Integer.parseInt(input.toString()));
                                } catch (NumberFormatException e) {
                                    return;
                                }
                                // RecyclerView adapter notifications must run on the main thread,
                                // so the refresh is posted through ThreadUtils rather than called
                                // from the dialog callback directly.
                                ThreadUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        adapter.notifyItemChanged(getAdapterPosition());
                                    }
                                });
                            }
                        })
                        .build().show();
            });
            tvdesc.setText(script.getDesc());
            tvdesc.setOnClickListener(v->{
                // tvlevel belongs to this same row, so its context is the one the row was inflated
                // with and serves for the dialog.
                new ThemeColorMaterialDialogBuilder(tvlevel.getContext())
                        .title("描述输入")
                        .input("输入该工具描述信息", "", false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                // Any text is stored as entered, so unlike the numeric fields this
                                // handler needs no parse guard.
                                script.setDesc(input.toString());
                                ThreadUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        adapter.notifyItemChanged(getAdapterPosition());
                                    }
                                });
                            }
                        })
                        .build().show();
            });
            // The label is followed by the coin count, so a cost of 5 shows the label then 5.
            tvcoin.setText("每次运行扣金币：" + script.getCoin());
            tvcoin.setOnClickListener(v->{
                new ThemeColorMaterialDialogBuilder(tvlevel.getContext())
                        .title("运行扣费")
                        .input("输入该工具单次运行需要支付的金币数", "", false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                try {
                                    // Only non-integer text is rejected here; a negative entry
                                    // such as -5 parses and is stored as the run cost.
                                    script.setCoin(Integer.parseInt(input.toString()));
                                } catch (NumberFormatException e) {
                                    return;
                                }
                                ThreadUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        adapter.notifyItemChanged(getAdapterPosition());
                                    }
                                });
                            }
                        })
                        .build().show();
            });
            tvpath.setText(script.getPath());
            // The permission list is shown as its fastjson serialization, a JSON array of
            // AppPermission objects; a null list prints as null.
            tvpermission.setText(JSON.toJSONString(script.getPermission()));
            tvpermission.setOnClickListener(v-> {
                // AppActionRunner collects the permissions and returns them through the callback,
                // which replaces the Script's whole list rather than merging with it.
                AppActionRunner.showPermissionDescInput(tvpermission.getContext(), script, new Callback<List<AppPermission>>() {
                    @Override
                    public void call(List<AppPermission> data) {
                        script.setPermission(data);
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adapter.notifyItemChanged(getAdapterPosition());
                            }
                        });
                    }
                });
            });
            // Tags are shown by joining the list through ArrayUtils with a comma separator.
            tvtag.setText(ArrayUtils.list2String(script.getTag(),","));
            tvtag.setOnClickListener(v-> {
                // The returned tag list replaces the Script's tags entirely before the row is
                // refreshed.
                AppActionRunner.showScriptTagsInput(tvpermission.getContext(), script, new Callback<List<String>>() {
                    @Override
                    public void call(List<String> data) {
                        script.setTag(data);
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adapter.notifyItemChanged(getAdapterPosition());
                            }
                        });
                    }
                });
            });
            // The picked App replaces the Script's app, and the refresh rebinds the row through
            // the adapter.
            tvapp.setOnClickListener(v->{
                AppActionRunner.showScriptAppInput(tvpermission.getContext(), script, new Callback<App>() {
                    @Override
                    public void call(App data) {
                        script.setApp(data);
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adapter.notifyItemChanged(getAdapterPosition());
                            }
                        });
                    }
                });
            });
            // The download count comes before the label, so 12 downloads shows as 12下载.
            itdownload.setText(script.getDownload() + "下载");
            // The row is removed once deleteScript calls back, whatever the callback data says;
            // that data is only shown as a toast.
            itdelete.setOnClickListener(v->{
                Scripts.deleteScript(script, new Callback<Object>() {
                    @Override
                    public void call(Object data) {
                       ToastUtils.showLong(String.valueOf(data));
                       ThreadUtils.runOnUiThread(new Runnable() {
                           @Override
                           public void run() {
                               // If the item was already removed or the holder detached,
                               // getAdapterPosition returns NO_POSITION (-1), and the step is
                               // skipped because -1 is not a valid index.
                               int pos = getAdapterPosition();
                               if (pos == RecyclerView.NO_POSITION) {
                                   return;
                               }
                               // The adapter's data is shortened first and RecyclerView is then
                               // told that index pos went away, so the list and the notification
                               // agree on the new item count.
                               adapter.remove(pos);
                               adapter.notifyItemRemoved(pos);
                           }
                       });

                    }
                });
            });
        }catch (Exception e){

        }
    }
}
