package com.privatra.taskbinder.bindui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.privatra.autotools.R;
import com.privatra.config.bean.config.FloatButtonConfig;
import com.privatra.constant.Pref;
import com.privatra.launch.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The size and colour chosen in the water-drop settings are saved under the ball's tag and shown again. */
@RunWith(RobolectricTestRunner.class)
public class WaterDropViewSettingViewTest {

    @Test
    public void sizeAndColourAreKept() throws Exception {
        Screens.waitForConfig();
        String tag = "floatbutton-test";
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        WaterDropViewSettingView setting = open(context, tag);
        int before = Pref.getFloatButtonConfig(tag).getInnercolor();

        // the user picks a colour near the left end of the picker ...
        View picker = setting.findViewById(R.id.colorpicker);
        long t = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, picker.getWidth() * 0.1f, 5, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, picker.getWidth() * 0.1f, 5, 0));
        int picked = setting.getFloatButtonConfig().getInnercolor();
        assertNotEquals(before, picked);
        // ... and drags the size bar to 60
        SeekBar seekBar = setting.findViewById(R.id.seekBar);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(seekBar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(seekBar);
        seekBar.setProgress(60);
        drag.onProgressChanged(seekBar, 60, true);
        drag.onStopTrackingTouch(seekBar);

        FloatButtonConfig saved = Pref.getFloatButtonConfig(tag);
        assertEquals(60, saved.getInnercircler());
        assertEquals(picked, saved.getInnercolor());
        // opened again, the settings show the saved size
        WaterDropViewSettingView again = open(context, tag);
        assertEquals(context.getString(R.string.text_now_size, 60), ((TextView) again.findViewById(R.id.tv_float_now_size)).getText().toString());
        assertEquals(60, ((SeekBar) again.findViewById(R.id.seekBar)).getProgress());
    }

    private static WaterDropViewSettingView open(Context context, String tag) {
        WaterDropViewSettingView setting = new WaterDropViewSettingView(context);
        setting.setSettag(tag);
        ShadowLooper.idleMainLooper();
        setting.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        setting.layout(0, 0, 1080, setting.getMeasuredHeight());
        return setting;
    }
}
