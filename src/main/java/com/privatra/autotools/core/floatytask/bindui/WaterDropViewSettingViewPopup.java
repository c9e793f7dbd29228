/*
 * Bottom-sheet popup that wraps WaterDropViewSettingView for one tag. show builds and displays it
 * through XPopup. onCreate wires the close text and passes the stored tag to the settings view,
 * and the sheet is capped at 85% of the window height.
 */
package com.privatra.autotools.core.floatytask.bindui;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.privatra.autotools.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class WaterDropViewSettingViewPopup extends BottomPopupView {
    private TextView tvclose;
    private WaterDropViewSettingView settingView;
    private String settag;

    public static void show(Context context, String settag) {
        new XPopup.Builder(context)
                .asCustom(new WaterDropViewSettingViewPopup(context, settag))
                .show();
    }

    public WaterDropViewSettingViewPopup(@NonNull Context context, String settag) {
        super(context);
        // Only stored here, because the content views do not exist until onCreate inflates the
        // layout.
        this.settag = settag;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvclose = findViewById(R.id.tv_close);
        settingView = findViewById(R.id.waterdropsetting);
        tvclose.setOnClickListener(v -> dismiss());
        // Passing the tag loads that tag's config into the settings view; without this call it
        // would stay on the "floatbutton" config.
        settingView.setSettag(settag);
    }

    @Override
    protected int getMaxHeight() {
        // For example, a window 2000 px tall gives a maximum height of 1700 px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_waterdropviewsetting;
    }
}
