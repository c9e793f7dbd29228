/*
 * Card that renders one ActivityItem: title and summary with optional colours, an icon sized from
 * the item, and a state button that runs the item's action. finishevent later switches the button
 * to its finished or unfinished form. startcounttime drives setTime through an ObjectAnimator to
 * show a countdown on the same button. setActivity must run first, because the other methods read
 * the stored item.
 */
package com.privatra.widget.rewardactivity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.allen.library.SuperButton;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.privatra.autotools.R;
import com.privatra.config.AppConfigManager;
import com.privatra.config.bean.config.ActivityItem;
import com.privatra.event.AppActionRunner;
import com.privatra.event.EventMessage;
import com.privatra.event.ScriptEvent;
import com.privatra.utils.GlideUtils;

import org.greenrobot.eventbus.EventBus;

public class UserActivityView extends CardView {
    private ImageView im_icon;
    private TextView tv_title;
    private TextView tv_summary;
    private SuperButton tv_state;
    private LinearLayout ll_advice;
    public ActivityItem activityItem;
    /**
     * Current countdown value in seconds, written by setTime, including each animator update.
     */
    public int time;

    public UserActivityView(Context context) {
        this(context,null);

    }

    public UserActivityView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initview(context,attrs);
    }

    private void initview(Context context, AttributeSet attrs) {
        View rootview=inflate(context,R.layout.view_activity_user,this);
        im_icon=rootview.findViewById(R.id.im_activity_icon);
        tv_title=rootview.findViewById(R.id.tv_activity_name);
        tv_summary=rootview.findViewById(R.id.tv_activity_summary);
        tv_state=rootview.findViewById(R.id.tv_activity_state);
    }


    public void setActivity(ActivityItem activityItem) {
        // All binding steps share one try, so a bad colour string (Color.parseColor throws) or a
        // null summary stops the remaining steps and is only logged.
        try {
            this.activityItem=activityItem;
            tv_title.setText(activityItem.getTitle());
            if(!TextUtils.isEmpty(this.activityItem.getTitlecolor())){
                tv_title.setTextColor(Color.parseColor(this.activityItem.getTitlecolor()));
            }

            // A 26-character summary is cut to its first 25; one of exactly 25 is shown whole.
            if(this.activityItem.getSummary().length()>25){
                tv_summary.setText(this.activityItem.getSummary().substring(0,25)); //描述文字过长时 过长被截断
            }else{
                tv_summary.setText(this.activityItem.getSummary());
            }

            if(!TextUtils.isEmpty(this.activityItem.getSummarycolor())){
                tv_summary.setTextColor(Color.parseColor(this.activityItem.getSummarycolor()));
            }

            //任务进行中
            tv_state.setText(this.activityItem.getNofinishname());
            // The lambda reads this.activityItem when tapped, so after a rebind the button acts on
            // the new item.
            tv_state.setOnClickListener(v -> execActivityAction(getContext(),this.activityItem));
            // Image size is in dp, converted to pixels and applied to both sides for a square
            // icon; zero or less keeps the layout's size.
            if(this.activityItem.getImgsize()>0){
                int dp = ConvertUtils.dp2px(this.activityItem.getImgsize());
                ViewGroup.LayoutParams layoutParams = im_icon.getLayoutParams();
                layoutParams.width=dp;
                layoutParams.height=dp;
                im_icon.setLayoutParams(layoutParams);
            }

            if (this.activityItem.getIcon() != null) {
                //任务图标
                GlideUtils.setImage(getContext(), this.activityItem.getIcon(), im_icon);
            }

        } catch (Exception e) {
            LogUtils.e("activityrecycler", e.getMessage());
        }
    }


    /**
     * An item's script, if present, runs first. Its event is then tried as a built-in action, with
     * a remote script as the fallback, and the summary is toasted at the end.
     */
    public void execActivityAction(Context context,ActivityItem activityItem) {
        //要执行的任务链接
        if(!TextUtils.isEmpty(activityItem.getScript())){
            AppActionRunner.runAppEvent(context,activityItem.getScript());
        }

        // When runeventid reports false, the remote config is searched under script_ followed by
        // the event value, and a found script is posted on EventBus.
        if(!AppActionRunner.runeventid(context,activityItem.getEvent())){
            //APP自带活动不存在时  看远程配置中是否有对应脚本
            String script=   AppConfigManager.INSTANCE.getKeyValue("script_"+activityItem.getEvent());
            if(script!=null) {
                EventBus.getDefault().post(new ScriptEvent(EventMessage.ACTION_SCRIPT_RUN,script));
            }
        }
        ToastUtils.getDefaultMaker();
        // The summary is toasted after every tap, whichever branch ran.
        ToastUtils.showLong(activityItem.getSummary());
    }

    /**
     * On success the finished label is shown and taps are turned off. Otherwise the unfinished
     * label returns and a tap posts a sticky EventMessage with false, replacing the listener set
     * in setActivity. Sticky events stay available to subscribers that register later.
     */
    public void finishevent(boolean success){
        if(success){
            tv_state.setText(activityItem.getFinishname());
            tv_state.setClickable(false);

        }else{
            tv_state.setText(activityItem.getNofinishname());
            tv_state.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().postSticky(new EventMessage(activityItem.getEvent(),false));
                }
            });
        }
    }


    public int getTime() {
        return time;
    }

    /**
     * Also the setter that ObjectAnimator calls for the time property, so each animation frame
     * rewrites the label.
     */
    public void setTime(int time) {
        this.time = time;
        if(time>=3600) {
            tv_state.setText(time + "秒");
        }else if(time>=60){
            tv_state.setText(time/60+"分"+time%60+"秒");
        }else  {
            tv_state.setText(time+" 秒");
        }

    }

    //开启倒计时动画，将time从activityItem的时间递减到0
    public void startcounttime() {
        // Needs activityItem to be set. The run lasts getTime() seconds, so 90 takes 90000 ms at
        // about one step per second, and the 1000L literal keeps that millisecond product a long.
        ObjectAnimator animator = ObjectAnimator.ofInt(this, "time",activityItem.getTime(), 0);
        animator.setDuration(activityItem.getTime() * 1000L);
        animator.start();
    }
}
