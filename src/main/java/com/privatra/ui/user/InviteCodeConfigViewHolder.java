/*
 * Row view for one invite-config JSONObject inside a swipeable list. newInstance inflates the row,
 * and bindData fills its text, icon and optional script and video buttons. The edit button is
 * wired to open the config editor, unless setButton later swaps it for a select action. Click
 * handlers read the inviteaction field when clicked, so a recycled holder always acts on the item
 * it was last bound to.
 */
package com.privatra.ui.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.privatra.autotools.R;
import com.allen.library.SuperButton;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder;
import com.privatra.callback.SelectListener;
import com.privatra.config.UserManager;
import com.privatra.event.EventMessage;
import com.privatra.event.AppActionRunner;
import com.privatra.event.ScriptEvent;
import com.privatra.utils.GlideUtils;

import org.greenrobot.eventbus.EventBus;

public class InviteCodeConfigViewHolder extends AbstractSwipeableItemViewHolder
{
    private ConstraintLayout container;
    public ImageView imicon;
    public SuperButton btautoscript;
    public TextView tvappname;
    public ImageView imvideo;
    public TextView tvlevel;
    public SuperButton btedit;
    public TextView tvpkg;
    public TextView tvdesc;
    public TextView tvfinish;
    /**
     * The item from the most recent bindData call, read by every click handler.
     */
    private JSONObject inviteaction;
    private CheckBox select;

    public InviteCodeConfigViewHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.container);
        imicon = itemView.findViewById(com.privatra.autotools.R.id.im_icon);
        btautoscript = itemView.findViewById(com.privatra.autotools.R.id.bt_autoscript);
        tvappname = itemView.findViewById(com.privatra.autotools.R.id.tv_appname);
        imvideo = itemView.findViewById(com.privatra.autotools.R.id.im_video);
        tvlevel = itemView.findViewById(com.privatra.autotools.R.id.tv_level);
        btedit = itemView.findViewById(com.privatra.autotools.R.id.bt_edit);
        tvpkg = itemView.findViewById(com.privatra.autotools.R.id.tv_pkg);
        tvdesc = itemView.findViewById(com.privatra.autotools.R.id.tv_desc);
        tvfinish = itemView.findViewById(com.privatra.autotools.R.id.tv_finish);
        select = itemView.findViewById(com.privatra.autotools.R.id.select);
    }

    @Override
    public View getSwipeableContainerView() {
        // The swipe library moves this inner container during a swipe, not the whole item view.
        return container;
    }

    /** 创建实例**/
    public static InviteCodeConfigViewHolder newInstance(Context context, ViewGroup parent, int viewType){
        // Inflates without attaching to the parent, which RecyclerView requires so that it can add
        // the view itself.
        return new InviteCodeConfigViewHolder(LayoutInflater.from(context)
                .inflate(com.privatra.autotools.R.layout.holder_invitecodeconfig,parent,false));
    }

    /**
     * Fields that fastjson finds missing come back as null from getString and as 0 from
     * getIntValue. The fallbacks below rely on that.
     */
    public void bindData(Object o,int position,boolean showSelect){
        inviteaction = (JSONObject)o;
        // The script-run button appears only in selection mode when the item has a script.
        // Clicking it posts a run event with that script on the default EventBus.
        if (showSelect){
            if (inviteaction.getString("script") != null){
                btautoscript.setVisibility(View.VISIBLE);
                btautoscript.setOnClickListener((View v)-> {
                    EventBus.getDefault().post(new ScriptEvent(EventMessage.ACTION_SCRIPT_RUN,inviteaction.getString("script")));
                });
            }else {
                btautoscript.setVisibility(View.GONE);
            }
        }else {
            btautoscript.setVisibility(View.GONE);
        }
        // The icon URL is passed to GlideUtils even when it is null.
        GlideUtils.setImage(imicon.getContext(),inviteaction.getString("icon"),imicon);

        if (inviteaction.getString("name") != null){
            tvappname.setText(inviteaction.getString("name"));
        }else {
            tvappname.setText("未命名");
        }
        // When a video is present, clicking it opens it along with the item's name and script.
        if (inviteaction.getString("video") != null){
            imvideo.setVisibility(View.VISIBLE);
            imvideo.setOnClickListener((View v) ->{
                AppActionRunner.seeAppVideo(imvideo.getContext(),inviteaction.getString("name"),
                        inviteaction.getString("video"),
                        inviteaction.getString("script"));
            });
        }else {
            imvideo.setVisibility(View.GONE);
        }
        // A missing level shows as "0".
        tvlevel.setText(inviteaction.getIntValue("level") + "");
        // The status text depends on whether the item's "channel" equals the logged-in user's id.
        if (UserManager.getInstance().getUserId().equals(inviteaction.getString("channel"))){
            tvfinish.setText("已填写");
        }else {
            tvfinish.setText("未填写");
        }
        if (inviteaction.getString("pkg") != null){
            tvpkg.setText(inviteaction.getString("pkg"));
        }else {
            tvpkg.setText("包名未设置");
        }

        // INVISIBLE rather than GONE keeps the checkbox's space, so the row layout is the same in
        // both modes.
        select.setVisibility(showSelect?View.VISIBLE:View.INVISIBLE);
        select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

            }
        });

        // The default action for the edit button. The adapter's setButton call after this replaces
        // it when a title is set.
        btedit.setOnClickListener((View v)->edit(inviteaction));
        if (inviteaction.getString("pkg") != null){
            tvpkg.setText(inviteaction.getString("pkg"));
        }
        tvdesc.setText(inviteaction.getString("desc"));
    }

    public void setButton(String title, SelectListener selectListener) {
        btedit.setText(title);
        // Replaces the edit action from bindData with a select action. It removes "_id" from a
        // copy of the item, leaving the object held in the adapter's list intact, before passing it on.
        btedit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null){
                    JSONObject selected = inviteaction.clone();
                    selected.remove("_id");
                    selectListener.onSelect(selected);
                }
            }
        });
    }

    /**
     * The item is serialized to a JSON string and passed as the "inviteconfig" extra when
     * navigating to the config input route, so the editor gets its own copy, not the live object.
     */
    public void edit(JSONObject inviteaction){
        ARouter.getInstance().build("/script/inviteconfiginput")
                .withSerializable("inviteconfig", JSON.toJSONString(inviteaction))
                .navigation();
    }
}
