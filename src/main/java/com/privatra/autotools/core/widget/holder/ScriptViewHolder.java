/*
 * Binds a Script to a card-style row in a RecyclerView. The card shows a background, an app icon,
 * the title and author, a daily reward, features, the API level, an expandable description and
 * action buttons, and it adds an ad slot and a pay section when they apply. The constructor looks
 * up each view once, and bindData sets every optional view to VISIBLE or GONE on each bind so
 * recycled cards do not keep an earlier script's state. Button taps go to the ScriptItemListener.
 * Run falls back to an EventBus ScriptEvent carrying EventMessage.ACTION_SCRIPT_RUN and the script
 * as JSON. The row position alone decides whether the ad slot is filled.
 */
package com.privatra.autotools.core.widget.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.privatra.advice.AdviceManager;
import com.privatra.autotools.R;
import com.privatra.autotools.core.script.ScriptItemListener;
import com.privatra.autotools.core.widget.ImageText;
import com.privatra.config.bean.config.Script;
import com.privatra.event.EventMessage;
import com.privatra.event.AppActionRunner;
import com.privatra.event.ScriptEvent;
import com.privatra.utils.ArrayUtils;
import com.privatra.utils.GlideUtils;

import org.greenrobot.eventbus.EventBus;

public class ScriptViewHolder extends RecyclerView.ViewHolder {

    public ImageView imback;
    public LinearLayout ll_info;
    public AppCompatImageView im_appicon;
    public TextView tv_feature;
    public ExpandableTextView tv_desc;
    public TextView tv_title;
    public ImageView im_avatar;
    public TextView tv_author;
    public ImageText it_download;
    public ImageText it_video;
    public LinearLayout ll_advice;
    public LinearLayout ll_pay;
    public ImageText it_run;
    public ImageText it_timer;
    public RecyclerView rv_tags;
    public TextView tv_coin, tv_api, tv_money;
    public ImageText it_more;

    /**
     * The layout ids differ from the field names; for example, tv_desc comes from R.id.sciptdesc
     * and it_run from R.id.run, so a rename in the layout must be matched here.
     */
    public ScriptViewHolder(@NonNull View itemView) {
        super(itemView);
        imback = itemView.findViewById(R.id.im_back);

        ll_info = itemView.findViewById(R.id.ll_info);
        im_appicon = itemView.findViewById(R.id.im_appicon);
        tv_feature = itemView.findViewById(R.id.tv_feature);
        tv_desc = itemView.findViewById(R.id.sciptdesc);
        tv_title = itemView.findViewById(R.id.title);
        im_avatar = itemView.findViewById(R.id.avatar);
        tv_author = itemView.findViewById(R.id.author);

        it_download = itemView.findViewById(R.id.download);
        it_video = itemView.findViewById(R.id.video);
        ll_advice = itemView.findViewById(R.id.ll_advice);
        ll_pay = itemView.findViewById(R.id.ll_pay);
        it_run = itemView.findViewById(R.id.run);
        it_timer = itemView.findViewById(R.id.timer);
        rv_tags = itemView.findViewById(R.id.rv_tags);
        tv_coin = itemView.findViewById(R.id.coin);
        tv_api = itemView.findViewById(R.id.api);
        tv_money = itemView.findViewById(R.id.money);
        it_more = itemView.findViewById(R.id.more);

    }


    public void bindData(Script resource, int i, ScriptItemListener listener) {
        try {
            // The background view is hidden whenever the script has none, so a recycled card never
            // shows an earlier background.
            if (resource.getBackground() != null) {
                imback.setVisibility(View.VISIBLE);
                GlideUtils.setImage(imback.getContext(), resource.getBackground(), imback);
            } else {
                imback.setVisibility(View.GONE);
            }
            // Icon fallback order: the script icon, then the app icon, and the view is hidden when
            // neither exists. Glide takes its context from im_avatar, which belongs to the same
            // item view.
            if (resource.getIcon() != null) {
                im_appicon.setVisibility(View.VISIBLE);
                GlideUtils.setImage(im_avatar.getContext(), resource.getIcon(), im_appicon);
            } else if (resource.getApp() != null) {
                if (resource.getApp().getIcon() != null) {
                    im_appicon.setVisibility(View.VISIBLE);
                    GlideUtils.setImage(im_avatar.getContext(), resource.getApp().getIcon(), im_appicon);
                } else {
                    im_appicon.setVisibility(View.GONE);
                }
            } else {
                im_appicon.setVisibility(View.GONE);
            }

            tv_title.setText(resource.getName());
            // Only the author object is checked, so an author with a null name still leaves the
            // view visible.
            if (resource.getAuthor() != null) {
                tv_author.setVisibility(View.VISIBLE);
                tv_author.setText(resource.getAuthor().getName());
            }else{
                tv_author.setVisibility(View.GONE);
            }

            // Money shows only when a reward exists and its money value is positive. For example,
            // money 5 shows "日赚:5", while 0 hides the view.
            if (resource.getReward() != null) {
                if (resource.getReward().money > 0) {
                    tv_money.setVisibility(View.VISIBLE);
                    tv_money.setText("日赚:"+resource.getReward().money);
                } else {
                    tv_money.setVisibility(View.GONE);
                }
            }else{
                tv_money.setVisibility(View.GONE);
            }

            // Features are joined by ArrayUtils.list2String with a null separator argument.
            if (resource.getFeatures() != null) {
                tv_feature.setVisibility(View.VISIBLE);
                tv_feature.setText(ArrayUtils.list2String(resource.getFeatures(), null));
            }else{
                tv_feature.setVisibility(View.GONE);
            }
            tv_api.setText("api:" + resource.getScriptapi());
            // setContent hands the description to the ExpandableTextView, which manages its
            // collapsed and expanded display.
            tv_desc.setContent(resource.getDesc());
            if (resource.getVideo() != null) {
                it_video.setVisibility(View.VISIBLE);
                it_video.setOnClickListener(l -> {
                    AppActionRunner.seeScriptVideo(itemView.getContext(), resource);
                });
            } else {
                it_video.setVisibility(View.GONE);
            }
            // The timer, download and more taps are forwarded only when a listener exists, with no
            // fallback.
            it_timer.setOnClickListener(v -> {
                if (listener != null) {
                    listener.timer(resource);
                }
            });
            it_download.setOnClickListener(l -> {
                if (listener != null) {
                    listener.dowonload(resource);
                }
            });
            it_more.setOnClickListener(l -> {
                if (listener != null) {
                    listener.showMore(resource, it_more);
                }
            });
            // With no listener, run posts a ScriptEvent tagged EventMessage.ACTION_SCRIPT_RUN with
            // the script serialized to JSON by fastjson.
            it_run.setOnClickListener(l -> {
                if (listener != null) {
                    listener.payScriptWithRun(resource);
                }else{
                    EventBus.getDefault().post(new ScriptEvent(EventMessage.ACTION_SCRIPT_RUN, JSON.toJSONString(resource)));
                }
            });


            // native ad on every third item
            if (i > 0 && i % 3 == 2) {
                // The test passes for positions 2, 5, 8 and so on, because i % 3 == 2. For
                // example, i = 4 gives 1 and hides the slot, so a recycled row never keeps an ad
                // belonging to another position.
                showNative(ll_advice, i);
            } else {
                ll_advice.setVisibility(View.GONE);
            }
            // The pay section appears only for a positive coin price. For example, coin 10 shows
            // "金币:10", while 0 hides it.
            if (resource.getCoin() > 0) {
                ll_pay.setVisibility(View.VISIBLE);
                tv_coin.setText("金币:" + resource.getCoin());
            } else {
                ll_pay.setVisibility(View.GONE);
            }

        } catch (Exception e) {
        }
    }

    /**
     * Makes the slot visible and then has the AdviceManager singleton place a native ad inside the
     * group, using the group's own context.
     */
    private void showNative(ViewGroup group, int i) {
        group.setVisibility(View.VISIBLE);
        AdviceManager.getInstance().showNative(group.getContext(), group,null);
    }
}
