/*
 * Centered popup for editing one script's maximum run time in minutes. On creation it fills in the
 * name and the current limit from the Script's run config, turning the stored seconds into
 * minutes. Confirming writes the value back through RewardAppDataProvide under the script name and
 * the index given to the constructor, then hides the keyboard and closes. Cancel closes without
 * saving.
 */
package com.privatra.autotools.core.widget;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.privatra.autotools.R;
import com.privatra.autotools.core.provide.RewardAppDataProvide;
import com.privatra.config.bean.config.Script;
import com.lxj.xpopup.core.CenterPopupView;

class ScriptSettingPopup extends CenterPopupView {
    TextView appname;
    EditText runtime;
    EditText invitecode;
    TextView queding;
    TextView cancel;
    Script appItem;
    RewardAppDataProvide apprunconfig;
    /**
     * Position passed on to setAppMaxRuntime together with the script name.
     */
    private int index;
    public ScriptSettingPopup(Context context,RewardAppDataProvide apprunconfig, Script appItem,int index) {
        super(context);
        this.appItem = appItem;
        this.apprunconfig = apprunconfig;
        this.index = index;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        // Views are looked up after super.onCreate, with contentView holding the layout from
        // getImplLayoutId.
        initview();
    }

    private void initview() {
        appname = contentView.findViewById(R.id.appname);
        runtime = contentView.findViewById(R.id.runtime);
        invitecode = contentView.findViewById(R.id.invitecode);
        queding = contentView.findViewById(R.id.queding);
        cancel = contentView.findViewById(R.id.cancel);
        appname.setText(appItem.getName());
        if (appItem.getRunconfig() != null) {
            // Integer division drops leftover seconds, so a stored 150 shows as 2.
            runtime.setText(String.format("%d",appItem.getRunconfig().getMaxtime()/60));
        }else{
            // Without a run config the field starts at 0.
            runtime.setText("0");
        }
        queding.setOnClickListener(v -> {
            saveruntime();
        });
        cancel.setOnClickListener(v -> {
            // Hides the keyboard before dismissing so it does not stay open after the popup is
            // gone.
            KeyboardUtils.hideSoftInput(cancel);
            dismiss();
        });
    }

    private void saveruntime() {
        // Minutes are turned back into seconds, so 5 is saved as 300. Empty or non-numeric text
        // saves nothing and leaves the popup open.
        int minutes;
        try {
            minutes = Integer.parseInt(runtime.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        apprunconfig.setAppMaxRuntime(appItem.getName(),index,minutes*60);
        KeyboardUtils.hideSoftInput(queding);
        dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_appsetting;
    }
}
