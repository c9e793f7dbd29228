/*
 * Binds one Script to a list row in a RecyclerView. The constructor looks up each child view once,
 * and bindscript fills those views and attaches click handlers every time the adapter rebinds the
 * row. Taps go to the caller's ScriptItemListener when one is given. For the run icon with no
 * listener, the script is serialized to JSON with fastjson and posted on the default EventBus as a
 * ScriptEvent. Because rows are recycled, optional views are switched to VISIBLE or GONE on every
 * bind so that a previous script's state does not carry over.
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

public class SampleScriptViewHolder extends RecyclerView.ViewHolder {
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
     * Resolves every child view once per holder so rebinding does not repeat the lookups.
     * findViewById returns null for an id missing from the inflated layout, and the later call on
     * that field then throws inside bindscript's try block.
     */
    public SampleScriptViewHolder(@NonNull View itemView) {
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
            // Icon fallback order: the script's own icon, then its app's icon, then a bundled
            // drawable. For example, a script with no icon but an app that has one loads the app
            // icon through GlideUtils.
            if (script.getIcon() != null) {
                GlideUtils.setImage(im_run.getContext(), script.getIcon(), im_run);
            } else if (script.getApp() != null && script.getApp().getIcon() != null) {
                GlideUtils.setImage(im_run.getContext(), script.getApp().getIcon(), im_run);
            } else {
                // Setting the drawable explicitly replaces any image a recycled row still shows
                // from an earlier script.
                im_run.setImageResource(R.drawable.ic_run_48dp);
            }
            // Without a listener the tap posts a ScriptEvent carrying code 400 and the whole
            // script as a JSON string, for EventBus subscribers to handle.
            im_run.setOnClickListener(v -> {
                if (listener != null) {
                    listener.payScriptWithRun(script);
                }else{
                    EventBus.getDefault().post(new ScriptEvent(400, JSON.toJSONString(script)));
                }
            });
            tv_name.setText(script.getName());
            tv_level.setText("Lv:" + script.getLevel());
            // Tags are joined into one comma-separated string by ArrayUtils.list2String.
            tv_type.setText(ArrayUtils.list2String(script.getTag(), ","));
            // The screen field is hidden on every bind in this row.
            tv_screen.setVisibility(View.GONE);
            // The author line appears only when both the author object and its name are non-null;
            // if either is null it is hidden.
            if (script.getAuthor() == null || script.getAuthor().getName() == null) {
                tv_author.setVisibility(View.GONE);
            } else {
                tv_author.setVisibility(View.VISIBLE);
                tv_author.setText("作者：" + script.getAuthor().getName());
            }
            // A zero or negative update date counts as absent. A positive value is passed to
            // TimeUtils.getFriendlyTimeSpanByNow, which treats it as epoch milliseconds and
            // renders it relative to the current time.
            if (script.getUpdate_date() <= 0) {
                tv_update.setVisibility(View.GONE);
            } else {
                tv_update.setVisibility(View.VISIBLE);
                tv_update.setText("更新：" + TimeUtils.getFriendlyTimeSpanByNow(script.getUpdate_date()));
            }
            tv_desc.setText("简介：" + script.getDesc());
            // Concatenating with an empty string turns the numeric coin count into text.
            it_coin.setText("" + script.getCoin());
            // Visibility depends only on whether a password is present; the content of the
            // password is never shown.
            if (script.getPassword() == null) {
                it_password.setVisibility(View.GONE);
            } else {
                it_password.setVisibility(View.VISIBLE);
                it_password.setText(script.getPassword() != null ? "加密" : "未加密");
            }
            it_downloadnum.setText("" + script.getDownload());

            // The download button has no EventBus fallback, so a tap does nothing when no listener
            // is supplied.
            bt_download.setOnClickListener(l -> {
                if (listener != null) {
                    listener.dowonload(script);
                }
            });
            im_run.setOnClickListener(v -> {
                if (listener != null) {
                    listener.payScriptWithRun(script);
                }else{
                    EventBus.getDefault().post(new ScriptEvent(400, JSON.toJSONString(script)));
                }
            });


            // The timer tap is forwarded only to listener.timer, and it is ignored when there is
            // no listener.
            it_timer.setOnClickListener(v -> {
                if (listener != null) {
                    listener.timer(script);
                }
            });

            // The comment item is hidden on every bind.
            it_comment.setVisibility(View.GONE);
            // The video button shows only for a non-null video. Its tap opens the video through
            // AppActionRunner.seeScriptVideo, using the item view's context.
            if (script.getVideo() == null) {
                it_video.setVisibility(View.GONE);
            } else {
                LogUtils.d("script", script.getName(), script.getVideo());
                it_video.setVisibility(View.VISIBLE);
                it_video.setOnClickListener(v -> {
                    AppActionRunner.seeScriptVideo(itemView.getContext(),script);
                });

            }


            // Passes the tapped it_more view to showMore together with the script.
            it_more.setOnClickListener(l->{
                if (listener != null) {
                    listener.showMore(script,it_more);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
