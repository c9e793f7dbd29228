/*
 * Shows one app's invite configuration and edits the JSON "data" object inside it. setInviteaction
 * parses the config string, fills the labels and switches, and loads "data" into the structured
 * JSONEditView and the plain text field, keeping a snapshot for reset. The open switch writes into
 * the parsed config. save takes the editor's JSON as the new "data" and sends the whole config
 * through UserManager, showing the returned text. Because inviteaction is null until
 * setInviteaction runs, setInviteaction has to be called before save or the open switch is used.
 */
package com.privatra.widget.inviteconfig;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperButton;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.privatra.autotools.R;
import com.privatra.config.UserManager;
import com.privatra.utils.Callback;
import com.privatra.utils.ClipboardUtil;
import com.privatra.utils.GlideUtils;
import com.supets.pet.jsonview.JSONEditView;
import com.supets.pet.jsonview.JSONFormatUtil;

import java.util.Map;

public class AppInviteConfigView extends FrameLayout implements JSONEditView.JSONEditViewListener {

    public AppInviteConfigView(Context context) {
        super(context);
        initview(context, null);
    }

    public AppInviteConfigView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context, attrs);
    }

    public ImageView imicon;
    public TextView tvappname;
    public TextView tvlevel;
    public SuperButton btsave;
    public SuperButton btreset;
    public SuperButton btcheck;
    public SuperButton btcopy;

    public TextView tvpkg;
    public TextView tvfirst;
    public TextView tvsum;
    public TextView tvfirsttime;
    public TextView tvperincome;
    public TextView tvinvitetypes;
    public TextView tvtomoneytype;
    public Switch swbindphone;
    public Switch swopen;
    public TextView tvdesc;

    public LinearLayout llkey;
    public TextView tvchangejson;
    public TextView tvchangview;
    public JSONEditView jsonEditView;
    public EditText jsonresult;
    /**
     * Snapshot of the "data" object taken by setInviteaction; reset restores both editors from it.
     */
    public String orginaldata;
    public String orginalinviteconfig;

    private void initview(Context context, AttributeSet attrs) {
        inflate(context, R.layout.view_invite_config, this);
        imicon = findViewById(R.id.im_icon);
        tvappname = findViewById(R.id.tv_appname);
        tvlevel = findViewById(R.id.tv_level);
        btsave = findViewById(R.id.bt_save);
        btsave.setOnClickListener(v -> {
            save();
        });
        btreset = findViewById(R.id.bt_reset);
        btreset.setOnClickListener(v -> {
            reset();
        });
        btcheck = findViewById(R.id.bt_check);
        btcheck.setOnClickListener(v -> {
            check();
        });

        btcopy = findViewById(R.id.bt_copy);
        btcopy.setOnClickListener(v -> {
            copy();
        });

        tvpkg = findViewById(R.id.tv_pkg);
        tvfirst = findViewById(R.id.tv_first);
        tvsum = findViewById(R.id.tv_sum);
        tvfirsttime = findViewById(R.id.tv_first_time);
        tvperincome = findViewById(R.id.tv_perincome);
        tvinvitetypes = findViewById(R.id.tv_invitetype);
        tvtomoneytype = findViewById(R.id.tv_tomoney_type);
        swbindphone = findViewById(R.id.sw_bind_phone);
        // Display only: taps don't toggle it, and its state comes from "bindphone" in
        // setInviteaction.
        swbindphone.setClickable(false);
        swopen = findViewById(R.id.sw_open);
        tvdesc = findViewById(R.id.tv_desc);

        llkey = findViewById(R.id.ll_keys);
        tvchangejson = findViewById(R.id.changejson);
        tvchangview = findViewById(R.id.changeview);
        jsonEditView = findViewById(R.id.jsoneditView);
        jsonresult = findViewById(R.id.jsonresult);
        tvchangview.setOnClickListener(v -> {
            // Parses the raw text in jsonresult back into the structured editor, so hand edits
            // there can be viewed as fields.
            jsonEditView.formatJsonInput(jsonresult.getText().toString());
        });
        tvchangejson.setOnClickListener(v -> {
            // Asks the editor to serialize its content; the result comes back through
            // formatOutput, since this view registers as its listener on the next line.
            jsonEditView.doFormatOutput();
        });
        jsonEditView.setJSONEditViewListener(this);

        swopen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes the switch state straight into the loaded config. The setChecked call in
                // setInviteaction also fires this, which stores the same value back.
                inviteaction.put("open", isChecked);
            }
        });
    }

    public void check() {
    }

    public void copy() {
        // Copies the text field's content, which can differ from the editor until one is synced to
        // the other.
        ClipboardUtil.setClip(jsonresult.getText().toString());
    }

    public void reset() {
        // Does nothing until a config with a "data" object has been loaded.
        if (orginaldata != null) {
            jsonEditView.formatJsonInput(orginaldata);
            jsonresult.setText(orginaldata);
        }
    }

    public void save() {
        // The edited JSON replaces the "data" field of the whole config, which is sent along with
        // any "open" change; the callback's argument is cast to String, logged and shown as a
        // toast.
        datastr = jsonEditView.getJsonContent();
        inviteaction.put("data", JSON.parseObject(datastr));
        UserManager.getInstance().updateinviteconfig(inviteaction, new Callback() {
            @Override
            public void call(Object arg) {
                String result = (String) arg;
                LogUtils.d("appinviteconfig", result);
                ToastUtils.showLong(result);
            }
        });
    }

    @Override
    public void formatOutput(String json, boolean status) {
        // On success, datastr follows the editor output and the field shows it pretty-printed in
        // black; on failure, the message is shown as given, in red.
        if (status) {
            datastr = json;
            jsonresult.setText(JSONFormatUtil.log(json));
            jsonresult.setTextColor(Color.argb(255, 0, 0, 0));
        } else {
            jsonresult.setText(json);
            jsonresult.setTextColor(Color.argb(255, 255, 0, 0));
        }
    }

    /**
     * Latest JSON text for the "data" object, set on load, on successful formatting and on save.
     */
    public String datastr;

    public JSONObject getInviteaction() {
        return inviteaction;
    }

    private JSONObject inviteaction;

    /**
     * Parses the string and fills the views from it; fastjson's get*Value accessors give 0 or
     * false for missing keys, so those labels show 0 instead of failing.
     */
    public void setInviteaction(String inviteaction) {
        orginalinviteconfig = inviteaction;
        this.inviteaction = JSON.parseObject(inviteaction);
        LogUtils.d("appinviteconfigview", this.inviteaction.toJSONString());
        GlideUtils.setImage(imicon.getContext(), this.inviteaction.getString("icon"), imicon);
        swopen.setChecked(this.inviteaction.getBooleanValue("open"));

        // A missing name or pkg falls back to a fixed placeholder label.
        if (this.inviteaction.getString("name") != null) {
            tvappname.setText(this.inviteaction.getString("name"));
        } else {
            tvappname.setText("未命名");
        }

        if (this.inviteaction.getString("pkg") != null) {
            tvpkg.setText(this.inviteaction.getString("pkg"));
        } else {
            tvpkg.setText("包名未设置");
        }
        tvlevel.setText("" + this.inviteaction.getIntValue("level"));
        btsave.setOnClickListener(v -> {
            save();
        });

        if (this.inviteaction.getString("pkg") != null) {
            tvpkg.setText(this.inviteaction.getString("pkg"));
        }
        tvfirst.setText("首日可提：" + this.inviteaction.getFloatValue("firstreward"));
        tvsum.setText("长期收益：" + this.inviteaction.getFloatValue("sumreward"));
        tvfirsttime.setText("首次耗时：" + this.inviteaction.getIntValue("firstrewardtime"));
        Object invitereward = this.inviteaction.get("invitereward");
        // "invitereward" may be a plain number or an object. For example, 1.5 shows 1.5 per person
        // and an empty type label, while an object shows 0 per person and the object's JSON as the
        // types.
        boolean rewardIsObject = invitereward instanceof Map;
        tvperincome.setText("邀请一人收益：" + (rewardIsObject ? 0f : this.inviteaction.getFloatValue("invitereward")));

        if (rewardIsObject) {
            tvinvitetypes.setText("邀请方式:" + this.inviteaction.getJSONObject("invitereward").toJSONString());
        } else {
            tvinvitetypes.setText("邀请方式:");
        }

        if (this.inviteaction.getJSONObject("tomoneytype") != null) {
            tvtomoneytype.setText("提现方式：" + this.inviteaction.getJSONObject("tomoneytype").toJSONString());
        } else {
            tvtomoneytype.setText("提现方式：");
        }
        ;
        swbindphone.setChecked(this.inviteaction.getBooleanValue("bindphone"));
        tvdesc.setText(this.inviteaction.getString("desc"));

        // The snapshot, datastr and both editors are replaced only when "data" is present;
        // otherwise they keep what an earlier load left.
        JSONObject invitedata = this.inviteaction.getJSONObject("data");
        if (invitedata != null) {
            orginaldata = invitedata.toJSONString();
            datastr = orginaldata;
            jsonEditView.formatJsonInput(datastr);
            jsonresult.setText(datastr);
        }

    }
}
