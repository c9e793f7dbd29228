/*
 * A card with a single add button that starts the click-float script when the app may draw
 * overlays, and otherwise asks the user to grant that permission. The check runs on every tap, so
 * a permission granted after the dialog applies on the next tap with no need to rebuild the view.
 */
package com.privatra.taskbinder.bindui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.blankj.utilcode.util.ThreadUtils;
import com.privatra.autotools.R;
import com.privatra.autotools.core.script.Scripts;
import com.privatra.utils.DialogUtils;
import com.privatra.utils.PermissionUtils;

public class ClickFloatAddView extends CardView {
    public ClickFloatAddView(Context context) {
        super(context);
        init(null);
    }

    public ClickFloatAddView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(R.styleable.ClickFloatSwitchSetting);
            ta.recycle();
        }
        inflate(getContext(), R.layout.view_click_float_add, this);
        View bt_add = findViewById(R.id.bt_add);

        // The overlay check comes first because the script only runs while the permission holds;
        // the branch is chosen again on every click.
        bt_add.setOnClickListener(v -> {

            if (PermissionUtils.canDrawOverlays()) {
                // Scripts.runstring runs on a ThreadUtils CPU pool thread rather than the main
                // thread, with the fixed source string "scriptname:clickfloat" and null for both
                // other arguments.
                ThreadUtils.executeByCpu(new ThreadUtils.Task<Boolean>() {
                    @Nullable
                    @Override
                    public Boolean doInBackground() throws Throwable {
                        Scripts.runstring("scriptname:clickfloat",null,null);
                        return true;
                    }

                    @Override
                    public void onSuccess(@Nullable Boolean result) {

                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onFail(@NonNull Throwable t) {

                    }
                });
            } else {
                // Without the overlay permission the script is never started; confirming the
                // dialog calls ensurePermissionGranted, and cancelling does nothing.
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
