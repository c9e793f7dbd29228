/*
 * Binds a Script to a module-style row in a RecyclerView. The constructor looks up each child view
 * once, and bindscript fills those views and attaches handlers each time the row is rebound.
 * Optional views are switched to VISIBLE or GONE on every bind so recycled rows do not keep an
 * earlier script's state. Download and more taps go to the ScriptItemListener. The run icon and
 * timer taps end up in addModule, because the later registration replaces the earlier run handler.
 * Exceptions raised while binding are caught and printed.
 */
package com.privatra.autotools.core.widget.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.allen.library.SuperButton;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.privatra.autotools.R;
import com.privatra.autotools.core.script.ScriptItemListener;
import com.privatra.autotools.core.widget.ImageText;
import com.privatra.config.bean.config.Script;
import com.privatra.event.AppActionRunner;
import com.privatra.event.ScriptEvent;
import com.privatra.theme.widget.ThemeColorTextView;
import com.privatra.utils.ArrayUtils;
import com.privatra.utils.GlideUtils;

import org.greenrobot.eventbus.EventBus;

public class ScriptModuleHolder extends RecyclerView.ViewHolder {
    public AppCompatImageView im_run;
    public ThemeColorTextView tv_name;
    public AppCompatTextView tv_level;
    public SuperButton bt_download;
    public AppCompatTextView tv_type;
    public AppCompatTextView tv_screen, tv_author, tv_update;
    public ExpandableTextView tv_desc;
    private LinearLayoutCompat ll_tool;
    public LinearLayout ll_advice;
    public ImageText it_coin, it_password, it_downloadnum, it_comment;
    public ImageText it_timer, it_video,it_more;

    /**
     * Looks up each child view once. An id missing from the layout leaves its field null, and the
     * exception when that field is used is caught in bindscript.
     */
    public ScriptModuleHolder(@NonNull View itemView) {
        super(itemView);
        im_run = itemView.findViewById(R.id.im_run);
        tv_name = itemView.findViewById(R.id.tv_name);
        tv_level = itemView.findViewById(R.id.tv_level);
        bt_download = itemView.findViewById(R.id.bt_download);
        tv_type = itemView.findViewById(R.id.tv_type);
        tv_screen = itemView.findViewById(R.id.tv_screen);
        tv_author = itemView.findViewById(R.id.tv_author);
        tv_update = itemView.findViewById(R.id.tv_updatetime);
        tv_desc = itemView.findViewById(R.id.tv_desc);
        ll_tool = itemView.findViewById(R.id.ll_tool);

        ll_advice = itemView.findViewById(R.id.ll_advice);
        it_coin = itemView.findViewById(R.id.it_coin);
        it_password = itemView.findViewById(R.id.it_password);
        it_downloadnum = itemView.findViewById(R.id.it_download);
        it_comment = itemView.findViewById(R.id.it_comment);
        it_timer = itemView.findViewById(R.id.it_timer);
        it_video = itemView.findViewById(R.id.it_video);
        it_more = itemView.findViewById(R.id.it_more);
    }

    public void bindscript(Script script, int position, ScriptItemListener listener) {
        try {
            // Icon fallback order: the script's icon, then its app's icon, then the bundled module
            // drawable. For example, with no script icon and no app, ic_module_64 is shown.
            if (script.getIcon() != null) {
                GlideUtils.setImage(im_run.getContext(), script.getIcon(), im_run);
            } else if (script.getApp() != null && script.getApp().getIcon() != null) {
                GlideUtils.setImage(im_run.getContext(), script.getApp().getIcon(), im_run);
            } else {
                im_run.setImageResource(R.drawable.ic_module_64);
            }
            // A View keeps a single click listener, so this handler stays in effect only until the
            // run icon is registered again further down.
            im_run.setOnClickListener(v -> {
                if (listener != null) {
                    listener.payScriptWithRun(script);
                }else{
                    EventBus.getDefault().post(new ScriptEvent(400, JSON.toJSONString(script)));
                }
            });
            tv_name.setText(script.getName());
            tv_level.setText("Lv:" + script.getLevel());
            // Tags are joined with commas by ArrayUtils.list2String.
            tv_type.setText(ArrayUtils.list2String(script.getTag(), ","));
            tv_screen.setVisibility(View.GONE);
            // The author line is hidden when either the author object or its name is null.
            if (script.getAuthor() == null || script.getAuthor().getName() == null) {
                tv_author.setVisibility(View.GONE);
            } else {
                tv_author.setVisibility(View.VISIBLE);
                tv_author.setText("作者：" + script.getAuthor().getName());
            }
            // A non-positive update date hides the field. A positive one is read as epoch
            // milliseconds by TimeUtils.getFriendlyTimeSpanByNow and shown as a span relative to
            // the current time.
            if (script.getUpdate_date() <= 0) {
                tv_update.setVisibility(View.GONE);
            } else {
                tv_update.setVisibility(View.VISIBLE);
                tv_update.setText("更新：" + TimeUtils.getFriendlyTimeSpanByNow(script.getUpdate_date()));
            }
            tv_desc.setText("简介：" + script.getDesc());
            // Concatenating with an empty string converts the numeric coin and download counts to
            // text.
            it_coin.setText("" + script.getCoin());
            // Only the presence of a password decides visibility; its value is not displayed.
            if (script.getPassword() == null) {
                it_password.setVisibility(View.GONE);
            } else {
                it_password.setVisibility(View.VISIBLE);
                it_password.setText(script.getPassword() != null ? "加密" : "未加密");
            }
            it_downloadnum.setText("" + script.getDownload());

            // Download is forwarded only when a listener exists and has no fallback.
            bt_download.setOnClickListener(l -> {
                if (listener != null) {
                    listener.dowonload(script);
                }
            });
            // Replaces the run handler set earlier, so run taps reach addModule and neither the
            // listener nor the EventBus.
            im_run.setOnClickListener(v -> {
                addModule(script);
            });


            // Timer taps go to addModule rather than to listener.timer.
            it_timer.setOnClickListener(v -> {
                addModule(script);
            });

            it_comment.setVisibility(View.GONE);
            // The video button is shown only for a non-null video and opens it through
            // AppActionRunner.seeScriptVideo.
            if (script.getVideo() == null) {
                it_video.setVisibility(View.GONE);
            } else {
                LogUtils.d("script", script.getName(), script.getVideo());
                it_video.setVisibility(View.VISIBLE);
                it_video.setOnClickListener(v -> {
                    AppActionRunner.seeScriptVideo(itemView.getContext(), script);
                });

            }


            // Passes the tapped it_more view to showMore along with the script.
            it_more.setOnClickListener(l -> {
                if (listener != null) {
                    listener.showMore(script, it_more);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Receives the bound script from both the run icon and the timer button taps.
     */
    public void addModule(Script script) {

    }


}
