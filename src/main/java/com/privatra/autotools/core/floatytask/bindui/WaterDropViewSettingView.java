/*
 * Settings panel for one floating button's FloatButtonConfig, with three switches, a color picker,
 * a size seek bar and a preview drop. Every change writes into the config object, saves it under
 * watertag through BasePref, and posts that same object on EventBus so subscribers can apply it
 * immediately. The seek bar posts on each step but saves only when the drag ends. setSettag must
 * be called to load a tag's config and fill the widgets; until then the config for "floatbutton"
 * is in use.
 */
package com.privatra.autotools.core.floatytask.bindui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ThreadUtils;
import com.privatra.autotools.R;
import com.privatra.config.bean.config.FloatButtonConfig;
import com.privatra.constant.BasePref;
import com.privatra.theme.widget.ThemeColorSwitch;
import com.privatra.widget.WaterDropView;
import com.shixia.colorpickerview.ColorPickerView;
import com.shixia.colorpickerview.OnColorChangeListener;

import org.greenrobot.eventbus.EventBus;

/**
 * 悬浮球配置控件
 */
public class WaterDropViewSettingView extends ConstraintLayout {
    private static final String TAG = "waterdropviewsetting";

    TextView title;
    WaterDropView waterDropView;
    ThemeColorSwitch swlongpress;
    ThemeColorSwitch swnotification;
    ThemeColorSwitch swemptyauto;
    SeekBar seekBar;
    TextView tvnowsize;
    ColorPickerView colorPickerView;
    private String watertag = "floatbutton";
    /**
     * Field initializers run before the constructor body, so a config exists before any listener
     * can fire, even if setSettag is never called.
     */
    FloatButtonConfig floatButtonConfig = BasePref.getFloatButtonConfig("floatbutton");

    public WaterDropViewSettingView(@NonNull Context context) {
        this(context, null);
    }

    public WaterDropViewSettingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public WaterDropViewSettingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, -1);
    }

    public WaterDropViewSettingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater.from(context).inflate(R.layout.view_waterdropsetting, this);
        title = findViewById(R.id.title);
        tvnowsize = findViewById(R.id.tv_float_now_size);
        swlongpress = findViewById(R.id.sw_longpress);
        swnotification = findViewById(R.id.sw_notification);
        swemptyauto = findViewById(R.id.sw_empty_auto);
        waterDropView = findViewById(R.id.waterbutton);
        colorPickerView = findViewById(R.id.colorpicker);
        seekBar = findViewById(R.id.seekBar);
        // Progress ranges from 0 to 100 and is stored unchanged as the config's inner circle size.
        seekBar.setMax(100);
        swlongpress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                floatButtonConfig.setLongpress(isChecked);
                BasePref.saveFloatButtonConfig(watertag, floatButtonConfig);
                // The posted event is the live config instance itself, so subscribers see later
                // mutations made to it.
                EventBus.getDefault().post(floatButtonConfig);
            }
        });
        swnotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                floatButtonConfig.setNotificationshow(isChecked);
                BasePref.saveFloatButtonConfig(watertag, floatButtonConfig);
                EventBus.getDefault().post(floatButtonConfig);
            }
        });
        swemptyauto.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                floatButtonConfig.setActionautoset(isChecked);
                BasePref.saveFloatButtonConfig(watertag, floatButtonConfig);
                EventBus.getDefault().post(floatButtonConfig);
            }
        });
        colorPickerView.setOnColorChangeListener(new OnColorChangeListener() {
            @Override
            public void colorChanged(int i) {
                floatButtonConfig.setInnercolor(i);
                // Only a color change updates the preview drop here; the switches and the size
                // change only the stored config.
                waterDropView.setInnerColor(i);
                BasePref.saveFloatButtonConfig(watertag, floatButtonConfig);
                EventBus.getDefault().post(floatButtonConfig);
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                floatButtonConfig.setInnercircler(progress);
                // The current value is formatted into the text_now_size string, for example
                // progress 40 produces that text with 40 filled in.
                tvnowsize.setText(String.format(getContext().getString(R.string.text_now_size), progress));
                // Nothing is saved here, so a drag through many steps posts an event for each step
                // without writing storage each time.
                EventBus.getDefault().post(floatButtonConfig);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The size is saved once, when the user lifts the thumb. A setProgress call from
                // setSettag does not pass through here.
                BasePref.saveFloatButtonConfig(watertag, floatButtonConfig);
            }
        });
    }

    public FloatButtonConfig getFloatButtonConfig() {
        return floatButtonConfig;
    }

    public void setSettag(String tag) {
        watertag = tag;
        title.setText(getContext().getString(R.string.text_config_float_title));
        // Replaces the config object; the listeners read the field at call time, so later changes
        // go to the newly loaded object.
        floatButtonConfig = BasePref.getFloatButtonConfig(watertag);
        // Widget updates are routed to the main thread, because setSettag may be called from
        // another thread.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                waterDropView.setInnerColor(floatButtonConfig.getInnercolor());
                // setChecked fires the listener only when the state actually changes, and in that
                // case the loaded value is saved and posted straight back.
                swlongpress.setChecked(floatButtonConfig.isLongpress());
                swemptyauto.setChecked(floatButtonConfig.isActionautoset());
                swnotification.setChecked(floatButtonConfig.isNotificationshow());
                tvnowsize.setText(String.format(getContext().getString(R.string.text_now_size), floatButtonConfig.getInnercircler()));
                // Setting the progress also triggers onProgressChanged, which updates the label
                // and posts the config but does not save it.
                seekBar.setProgress(floatButtonConfig.getInnercircler());
            }
        });
    }
}
