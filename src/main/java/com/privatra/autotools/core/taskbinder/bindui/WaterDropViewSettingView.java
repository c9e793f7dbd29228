/*
 * A settings panel for one floating button's config. It inflates its layout and binds three
 * switches, a color picker and a size seek bar to the shared floatButtonConfig field, changing
 * that object in place. Each edit goes through save(), which stores the config under watertag and
 * posts it on the default EventBus. setSettag picks which stored config the panel edits and
 * refreshes the controls from it; until then, the panel edits the entry stored under
 * "floatbutton".
 */
package com.privatra.autotools.core.taskbinder.bindui;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.privatra.autotools.R;
import com.privatra.config.bean.config.FloatButtonConfig;
import com.privatra.constant.BasePref;
import com.privatra.theme.widget.ThemeColorSwitch;
import com.privatra.widget.WaterDropView;
import com.shixia.colorpickerview.ColorPickerView;
import com.shixia.colorpickerview.OnColorChangeListener;

import org.greenrobot.eventbus.EventBus;

public class WaterDropViewSettingView extends ConstraintLayout {
    private static final String TAG = "waterdropviewsetting";
    TextView title;
    TextView tvnowsize;
    ThemeColorSwitch swlongpress;
    ThemeColorSwitch swnotification;
    ThemeColorSwitch swemptyauto;
    WaterDropView waterDropView;
    ColorPickerView colorPickerView;
    SeekBar seekBar;
    /**
     * Key that save() writes under; it starts equal to the load key on the next line, and
     * setSettag changes both together, so loads and saves stay on one entry.
     */
    private String watertag = "floatbutton";
    /**
     * Listeners change this object in place, so a reference from getFloatButtonConfig sees later
     * edits until setSettag swaps in a new instance.
     */
    FloatButtonConfig floatButtonConfig = BasePref.getFloatButtonConfig("floatbutton");
    public WaterDropViewSettingView(Context context) {
        this(context, null);
    }

    public WaterDropViewSettingView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public WaterDropViewSettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, -1);
    }

    /**
     * The shorter constructors pass -1 for both style arguments; the layout is inflated into this
     * view, so the lookups below find its children.
     */
    public WaterDropViewSettingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater.from(context).inflate(R.layout.view_waterdropsetting,this);
        title = findViewById(R.id.title);
        tvnowsize = findViewById(R.id.tv_float_now_size);
        swlongpress=findViewById(R.id.sw_longpress);
        swnotification=findViewById(R.id.sw_notification);
        swemptyauto=findViewById(R.id.sw_empty_auto);
        waterDropView=findViewById(R.id.waterbutton);
        colorPickerView = findViewById(R.id.colorpicker);
        seekBar = findViewById(R.id.seekBar);
        // Size range is 20..100 on API 26+, where setMin exists; older releases let the bar reach
        // 0.
        seekBar.setMax(100);
        if(Build.VERSION.SDK_INT>=26){
            seekBar.setMin(20);
        }
        // Each switch stores its flag and saves at once, so a toggle is persisted and broadcast
        // immediately.
        swlongpress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                floatButtonConfig.setLongpress(isChecked);
                save();
            }
        });
        swnotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                floatButtonConfig.setNotificationshow(isChecked);
                save();
            }
        });
        swemptyauto.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                floatButtonConfig.setActionautoset(isChecked);
                save();
            }
        });
        colorPickerView.setOnColorChangeListener(new OnColorChangeListener() {
            @Override
            public void colorChanged(int color) {
                LogUtils.d("floataction color","颜色："+color);
                floatButtonConfig.setInnercolor(color);
                save();
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Only user drags change the config; setSettag's setProgress reports fromUser
                // false, so loading never writes the value back. For example, dragging to 45
                // stores 45 and shows it in the size label.
                if(b) {
                    floatButtonConfig.setInnercircler(i);
                    tvnowsize.setText(String.format(getContext().getString(R.string.text_now_size),i ));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Saving once on release avoids a write and an event for every intermediate step.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                save();
            }
        });
    }

    /**
     * Logs the config as JSON, stores it under watertag, then posts the same object to
     * subscribers.
     */
    private void save(){
        LogUtils.d(watertag,JSON.toJSONString(floatButtonConfig));
        BasePref.saveFloatButtonConfig(watertag,floatButtonConfig);
        EventBus.getDefault().post(floatButtonConfig);
    }
    public FloatButtonConfig getFloatButtonConfig(){
        return  floatButtonConfig;
    }
    /**
     * Reloads every control from the config stored under settag, on the main thread. setChecked
     * fires the switch listeners when a state changes, so loading can also save and post the
     * loaded config.
     */
    public void setSettag(String settag)
    {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                watertag = settag;
                title.setText(getContext().getString(R.string.text_config_float_title));
                floatButtonConfig = BasePref.getFloatButtonConfig(watertag);
                waterDropView.setInnerColor(floatButtonConfig.getInnercolor());
                swlongpress.setChecked(floatButtonConfig.isLongpress());
                swemptyauto.setChecked(floatButtonConfig.isActionautoset());
                swnotification.setChecked(floatButtonConfig.isNotificationshow());
                tvnowsize.setText(String.format(getContext().getString(R.string.text_now_size),floatButtonConfig.getInnercircler()));
                seekBar.setProgress(floatButtonConfig.getInnercircler());
            }
        });

    }
}
