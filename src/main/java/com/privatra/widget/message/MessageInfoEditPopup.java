/*
 * A bottom-sheet popup for editing one chat message. onCreate binds the views, wires the listeners
 * and fills the form from msg. save writes the form into msg and hands it to the ChatProvider as
 * an update. addup and adddown instead deep-copy msg, write the form into the copy, give it a new
 * UUID and insert it at index or index + 1. After either insert, the msg field points at the copy,
 * so a later save or insert starts from that copy.
 */
package com.privatra.widget.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.privatra.autotools.R;
import com.privatra.callback.CallBack;
import com.privatra.event.AppActionRunner;
import com.privatra.utils.GlideUtils;
import com.privatra.widget.ThemeColorSuperButton;
import com.privatra.widget.chat.base.ChatProvider;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.UUID;

public class MessageInfoEditPopup extends BottomPopupView {
    TextInputEditText etnickname, etcontent, etsleeptime;
    Switch swself;
    ThemeColorSuperButton btsave, btcancel, btaddup, btadddown;
    ChatProvider chatProvider;
    MessageInfo msg;
    int index;
    ImageView im_icon, im_picture;
    /**
     * Null until a picture is picked; saveConfig copies it into msg only when non-null, so an
     * unpicked icon keeps the message's current one.
     */
    public String icon;
    public String picture;
    CallBack timCallBack;

    /**
     * The caller must pass a non-null msg, because onCreate and showinfo read it without a check.
     */
    public MessageInfoEditPopup(Context context, ChatProvider chatProvider, int index, MessageInfo msg, CallBack timCallBack) {
        super(context);
        this.msg = msg;
        this.chatProvider = chatProvider;
        this.index = index;
        this.timCallBack = timCallBack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        btcancel = findViewById(R.id.bt_cancel);
        btsave = findViewById(R.id.bt_save);
        btaddup = findViewById(R.id.bt_add_up);
        btadddown = findViewById(R.id.bt_add_down);
        //事件监听
        btcancel.setOnClickListener(v -> {
            dismiss();
        });
        btsave.setOnClickListener(v -> {
            MessageInfoEditPopup.this.save();
        });
        btaddup.setOnClickListener(v -> {
            MessageInfoEditPopup.this.addup();
        });
        btadddown.setOnClickListener(v -> adddown());
        im_icon = findViewById(R.id.im_icon);
        im_icon.setOnClickListener(view -> {
            AppActionRunner.selectPicture(ActivityUtils.getTopActivity(), true, true, 64, 64
                    , new CallBack<LocalMedia>() {
                        @Override
                        public void call(LocalMedia var) {
                            // Unlike the picture picker, this writes the path into msg at once, so
                            // the icon change reaches msg even if the popup is cancelled.
                            icon = var.getCompressPath();
                            if (msg != null) {
                                msg.setIcon(icon);
                            }
                        }
                    });
        });

        //内容配置
        swself = findViewById(R.id.sw_isself);
        swself.setChecked(msg.isSelf());
        swself.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggling the switch changes msg directly rather than waiting for save, so
                // cancelling does not undo it.
                msg.setSelf(isChecked);
            }
        });

        etnickname = findViewById(R.id.et_nickname);
        etcontent = findViewById(R.id.et_content);
        etsleeptime = findViewById(R.id.et_time_sleep);

        im_picture = findViewById(R.id.im_pic);
        im_picture.setOnClickListener(view -> {
            AppActionRunner.selectPicture(ActivityUtils.getTopActivity(), true, true, -1, -1
                    , new CallBack<LocalMedia>() {
                        @Override
                        public void call(LocalMedia var) {
                            // Only the field is set here; the path reaches msg's data path when
                            // saveConfig runs.
                            picture = var.getCompressPath();
                        }
                    });
        });

        showinfo();


    }

    private void showinfo() {
        if (!TextUtils.isEmpty(msg.getIcon())) {
            GlideUtils.setImage(getContext(), msg.getIcon(), im_icon);
        }

        // Concatenation turns the number into text, so a sleep time of 0 shows as "0".
        etsleeptime.setText(msg.getSleeptime() + "");
        etnickname.setText(msg.getFromUser());
        // Type 0 shows the extra as text and expects it to be a CharSequence. Type 32 shows the
        // data-path picture, or hides the picture view when there is none. Other types leave the
        // content field empty and the picture view visible.
        switch (msg.getMsgType()) {
            case 0:
                etcontent.setText((CharSequence) msg.getExtra());
                break;
            case 32:
                if (!TextUtils.isEmpty(msg.getDataPath())) {
                    GlideUtils.setImage(getContext(), msg.getDataPath(), im_picture);
                } else {
                    im_picture.setVisibility(View.GONE);
                }
                break;
        }
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_messageinfo_edit;
    }


    private void adddown() {
        // The new message is a copy of the one opened, which keeps its own id and text.
        msg = GsonUtils.fromJson(GsonUtils.toJson(msg), MessageInfo.class);
        if (saveConfig()) {
            msg.setId(UUID.randomUUID().toString());
            // With index 3, the copy is inserted at position 4, just after the opened message.
            chatProvider.addMessage(index + 1, msg);
        }
    }

    private void addup() {
        msg = GsonUtils.fromJson(GsonUtils.toJson(msg), MessageInfo.class);
        if (saveConfig()) {
            msg.setId(UUID.randomUUID().toString());
            // Inserts the copy at the opened message's own position.
            chatProvider.addMessage(index, msg);
        }
    }

    public void save() {
        if (saveConfig()) {
            chatProvider.updateMessageInfo(msg);

        }
    }

    /**
     * Returns false if the sleep time isn't an integer, for example "1.5". Nickname and content
     * are set before the parse, so msg keeps them even then, while icon and picture are not
     * applied. Empty fields leave msg's values unchanged.
     */
    private boolean saveConfig() {

        try {
            if (!TextUtils.isEmpty(etnickname.getText().toString()))
                msg.setFromUser(etnickname.getText().toString());

            if (!TextUtils.isEmpty(etcontent.getText().toString()))
                msg.setExtra((etcontent.getText().toString()));

            if (!TextUtils.isEmpty(etsleeptime.getText().toString())) {
                msg.setSleeptime(Integer.parseInt(etsleeptime.getText().toString()));
            }
            if(icon != null){
                msg.setIcon(icon);
            }
            if (picture != null) {
                msg.setDataPath(picture);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private void selecticon() {

    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at 85% of the window height, so a 2000-pixel window gives at most 1700.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }
}
