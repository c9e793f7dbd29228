package com.privatra.autotools.core.widget;

import android.content.Context;
import android.widget.TextView;

import com.privatra.autotools.R;
import com.privatra.autotools.core.provide.RewardAppDataProvide;
import com.privatra.config.bean.config.Script;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * "More" sheet of one entry in the reward script list: copy it below or above itself, or delete it
 * from the list. Each action goes to the list's RewardAppDataProvide, which saves and redraws.
 */
public class ScriptMoreActionPopup extends BottomPopupView {
    private final RewardAppDataProvide rewardAppDataProvide;
    private final Script script;
    private final int position;

    public ScriptMoreActionPopup(Context context, RewardAppDataProvide rewardAppDataProvide, Script script, int position) {
        super(context);
        this.rewardAppDataProvide = rewardAppDataProvide;
        this.script = script;
        this.position = position;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_script_more_action;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView title = findViewById(R.id.tv_title);
        if (script != null) title.setText(script.getName());
        findViewById(R.id.tv_copy).setOnClickListener(v -> {
            rewardAppDataProvide.copy(position);
            dismiss();
        });
        findViewById(R.id.tv_copyup).setOnClickListener(v -> {
            rewardAppDataProvide.copyup(position);
            dismiss();
        });
        findViewById(R.id.tv_delete).setOnClickListener(v -> {
            rewardAppDataProvide.deletescript(position);
            dismiss();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
