/*
 * A two-button bottom sheet whose labels come from the constructor and whose clicks are reported
 * to a SelectCallback. The labels can only be set in onCreate, after the buttons are looked up.
 * Cancel reports and then closes the sheet. OK only reports, so closing after OK is left to
 * whoever holds the callback.
 */
package com.privatra.widget.popup;

import android.content.Context;

import com.allen.library.SuperButton;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.privatra.autotools.R;
import com.lxj.xpopup.core.BottomPopupView;

public class DebugDeviceSelectPopup extends BottomPopupView {

    String mCanceltext;
    String mOktext;
    SuperButton cancel;
    SuperButton ok;

    SelectCallback mSelectCallback;

    public DebugDeviceSelectPopup(Context context, String mCanceltext, String mOktext, SelectCallback selectCallback) {
        super(context);
        this.mCanceltext = mCanceltext;
        this.mOktext = mOktext;
        mSelectCallback = selectCallback;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        cancel = findViewById(R.id.bt_cancel);
        ok = findViewById(R.id.bt_ok);
        cancel.setText(mCanceltext);
        ok.setText(mOktext);
        cancel.setOnClickListener(v->{
            // With a null callback, cancel does nothing, not even dismiss.
            if(mSelectCallback!=null){
                mSelectCallback.onCancel();
                dismiss();
            }
        });
        ok.setOnClickListener(v->{
            if(mSelectCallback!=null){
                // No dismiss here, so the sheet stays open after onOk returns.
                mSelectCallback.onOk();
            }
        });
    }

    @Override
    protected int getMaxHeight() {
        return ScreenUtils.getAppScreenHeight()- BarUtils.getStatusBarHeight();
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_debugdevicesselect;
    }
}
