/*
 * Edits a floating button's FloatButtonConfig. Three switches, a color picker and a size seek bar
 * each write one field and then save. Saving stores the config under the current watertag and
 * posts it on EventBus, so subscribers see the change. The config starts as the "floatbutton"
 * entry. setSettag swaps in the entry for another tag and pushes its values into the widgets;
 * edits made before that call go to the "floatbutton" entry.
 */
package com.privatra.taskbinder.bindui;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.privatra.autotools.R;
import com.privatra.config.bean.config.FloatButtonConfig;
import com.privatra.constant.Pref;
import com.privatra.theme.widget.ThemeColorSwitch;
import com.privatra.widget.WaterDropView;
import com.shixia.colorpickerview.ColorPickerView;
import com.shixia.colorpickerview.OnColorChangeListener;

import org.greenrobot.eventbus.EventBus;

public class WaterDropViewSettingView extends ConstraintLayout {


    private static final String TAG = "waterdropviewsetting";
    ThemeColorSwitch swlongpress;
    ThemeColorSwitch swnotification;
    ThemeColorSwitch swemptyauto;
    ColorPickerView colorPickerView;
    SeekBar seekBar;
    TextView tvnowsize;
    TextView title;
    WaterDropView waterDropView;

    private String watertag = "floatbutton";
    /**
     * Loaded at construction for the default tag, and replaced wholesale by setSettag. The
     * listeners read this field when they run, so they always edit whichever config is current.
     */
    FloatButtonConfig floatButtonConfig = Pref.getFloatButtonConfig("floatbutton");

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

        // The size range is 0 to 100. On API 26 and above the lower bound is 20, because setMin
        // exists only from that level.
        seekBar.setMax(100);
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.O) {
            seekBar.setMin(20);
        }

        swlongpress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each switch change writes one field and saves immediately, so every toggle is
                // persisted and broadcast.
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
                // The picked color is saved on every change callback, not only when picking ends.
                LogUtils.d("floataction color", "颜色：" + color);
                floatButtonConfig.setInnercolor(color);
                save();
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags change the config and the label. setProgress from setSettag
                // reports fromUser as false, so loading does not write back. Saving waits for
                // onStopTrackingTouch, so a drag from 30 to 60 stores once, with 60, rather than
                // on each step.
                if (fromUser) {
                    floatButtonConfig.setInnercircler(progress);
                    tvnowsize.setText(String.format(getContext().getString(R.string.text_now_size), progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                save();
            }
        });
    }


    private void save() {
        // The config is written under watertag, then the same object is posted. Subscribers
        // therefore receive the live instance this view keeps editing.
        LogUtils.d(watertag, JSON.toJSONString(floatButtonConfig));
        Pref.saveFloatButtonConfig(watertag, floatButtonConfig);
        EventBus.getDefault().post(floatButtonConfig);
    }

    public FloatButtonConfig getFloatButtonConfig() {
        return floatButtonConfig;
    }


    public void setSettag(String settag) {
        // Posted to the UI thread because it updates widgets, so callers may invoke it from any
        // thread.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                watertag = settag;
                title.setText(getContext().getString(R.string.text_config_float_title));
                floatButtonConfig = Pref.getFloatButtonConfig(watertag);

                //更新数据
                waterDropView.setInnerColor(floatButtonConfig.getInnercolor());
                // The switch listeners are already attached. A setChecked that changes a switch's
                // state runs its listener, which saves and reposts the freshly loaded config under
                // the new tag.
                swlongpress.setChecked(floatButtonConfig.isLongpress());
                swemptyauto.setChecked(floatButtonConfig.isActionautoset());
                swnotification.setChecked(floatButtonConfig.isNotificationshow());
                tvnowsize.setText(String.format(getContext().getString(R.string.text_now_size), floatButtonConfig.getInnercircler()));
                seekBar.setProgress(floatButtonConfig.getInnercircler());
            }
        });
    }
}
