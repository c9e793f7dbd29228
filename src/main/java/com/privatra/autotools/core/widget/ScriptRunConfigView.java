/*
 * Form for a script's run settings: it inflates a layout of text fields and switches and keeps a
 * reference to each. bindRunConfig records the script, its name and its Runconfig in fields
 * without touching any input.
 */
package com.privatra.autotools.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.privatra.autotools.R;
import com.privatra.config.bean.config.Runconfig;
import com.privatra.config.bean.config.Script;

public class ScriptRunConfigView extends FrameLayout {
    private String appname;
    Runconfig apprunconfig;
    TextInputEditText et_action_video;
    TextInputEditText et_action_svideo;
    TextInputEditText et_action_article;
    TextInputEditText et_action_other;
    Switch sw_login;
    Switch sw_tomoney;
    Switch sw_device;
    Switch sw_battery;
    Switch sw_floaty;
    Switch sw_notification;
    EditText et_tomoney;
    EditText et_onetime;
    EditText et_maxtime;
    EditText et_time_start;
    EditText et_time_end;
    Script script;


    public ScriptRunConfigView(Context context) {
        // Passes null attributes, so initview skips the styled attribute block.
        this(context, null);
    }

    public ScriptRunConfigView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initview(context,attrs);
    }

    /**
     * The styled attributes are obtained and recycled without any value being read. The field
     * lookups must follow inflate, which adds the layout as this view's children; sw_device and
     * sw_notification map to the device manager and notification manager ids.
     */
    private void initview(Context context, AttributeSet attrs) {

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ScriptRunConfig, 0, 0);
            a.recycle();
        }
        inflate(context,R.layout.view_script_runconfig,this);
        et_action_video = findViewById(R.id.et_action_video);
        et_action_svideo = findViewById(R.id.et_action_svideo);
        et_action_article = findViewById(R.id.et_action_article);
        et_action_other = findViewById(R.id.et_action_other);
        sw_login = findViewById(R.id.sw_login);
        sw_tomoney = findViewById(R.id.sw_tomoney);
        sw_device = findViewById(R.id.sw_devicemanager);
        sw_battery = findViewById(R.id.sw_battery);
        sw_floaty = findViewById(R.id.sw_floaty);
        sw_notification = findViewById(R.id.sw_notificationmanager);
        et_tomoney = findViewById(R.id.et_tomoney);
        et_onetime = findViewById(R.id.et_onetime);
        et_maxtime = findViewById(R.id.et_maxtime);
        et_time_start = findViewById(R.id.et_time_start);
        et_time_end = findViewById(R.id.et_time_end);


    }
    /**
     * Only stores the script and the values read from it; it does not change the fields or
     * switches.
     */
    public void bindRunConfig(Script script) {
        this.script = script;
        appname = script.getName();
        apprunconfig = script.getRunconfig();
    }

    public void saveSaveScriptRunconfig() {
    }




}
