/*
 * Bottom sheet that hosts a WaterDropViewSettingView for one tag, with a close control that
 * dismisses it.
 */
package com.privatra.taskbinder.bindui;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.privatra.autotools.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class WaterDropViewSettingViewPopup extends BottomPopupView {
    private TextView tvclose;

    private String settag;
    private WaterDropViewSettingView settingView;

    /**
     * Builds and shows a new popup on each call. The tag is only stored until onCreate hands it to
     * the setting view.
     */
    public static void show(Context context, String settag) {
        new XPopup.Builder(context)
                .asCustom(new WaterDropViewSettingViewPopup(context, settag))
                .show();
    }

    public WaterDropViewSettingViewPopup(@NonNull Context context, String settag) {
        super(context);
        this.settag = settag;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        tvclose = findViewById(R.id.tv_close);
        settingView = findViewById(R.id.waterdropsetting);

        tvclose.setOnClickListener(v -> {
            dismiss();
        });
        // Runs after the views exist, so the setting view can load the tag's config into its
        // widgets.
        settingView.setSettag(settag);
    }


    @Override
    protected int getMaxHeight() {
        // Height is capped at 85% of the window; a 2000 px window gives 1700.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_waterdropviewsetting;
    }
}
