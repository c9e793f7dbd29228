/*
 * Shows a card with an add button. When the button is tapped and overlay drawing is permitted, it
 * posts a ScriptEvent with code 400 and the stored "clickfloat" config value on the default
 * EventBus. Otherwise it opens a title dialog whose confirm action calls
 * PermissionUtils.ensurePermissionGranted.
 */
package com.privatra.autotools.core.taskbinder.bindui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.privatra.autotools.R;
import com.privatra.config.AppConfigManager;
import com.privatra.event.ScriptEvent;
import com.privatra.utils.DialogUtils;
import com.privatra.utils.PermissionUtils;

import org.greenrobot.eventbus.EventBus;

public class ClickFloatAddView extends CardView {
    public ClickFloatAddView(@NonNull Context context) {
        super(context);
        init(null);
    }

    public ClickFloatAddView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            // The styleable is the one ClickFloatSwitchSettingView also uses; the array is
            // recycled straight away without any value being read.
            TypedArray typedArray = getContext().obtainStyledAttributes(R.styleable.ClickFloatSwitchSetting);
            typedArray.recycle();
        }
        // Passing this as root attaches the layout to the card, so bt_add can only be found after
        // this call.
        LayoutInflater.from(getContext()).inflate(R.layout.view_click_float_add, this);
        findViewById(R.id.bt_add).setOnClickListener(v->{
            if(PermissionUtils.canDrawOverlays()){
                // The "clickfloat" value is read at the moment of the click, so a config change
                // made after construction is still picked up.
                EventBus.getDefault().post(new ScriptEvent(400,AppConfigManager.Companion.getAppconfigmanager().getKeyValue("clickfloat")));
            }else{
                DialogUtils.showTitleDialog(getContext(), new DialogUtils.ConfirmOrCancelListener() {
                    @Override
                    public void onConfirm() {
                        PermissionUtils.ensurePermissionGranted();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
    }
}
