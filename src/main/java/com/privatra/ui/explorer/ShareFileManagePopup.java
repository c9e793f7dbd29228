/*
 * Bottom sheet that lists shared files in a vertical RecyclerView backed by ShareFilesAdapter,
 * with a close label that dismisses it.
 */
package com.privatra.ui.explorer;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.privatra.autotools.R;
import com.privatra.autotools.core.ui.widget.XLinearLayoutManager;
import com.lxj.xpopup.core.BottomPopupView;

public class ShareFileManagePopup extends BottomPopupView {
    private TextView tvclose;
    private RecyclerView rvdata;

    public ShareFileManagePopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_share_file_manage;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvclose = findViewById(R.id.tv_close);
        rvdata = findViewById(R.id.rv_data);
        tvclose.setOnClickListener(v -> {
            dismiss();
        });
        // The adapter is created here with no arguments, so the popup passes it no data of its
        // own.
        rvdata.setLayoutManager(new XLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvdata.setAdapter(new ShareFilesAdapter());
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet 72 pixels below the app screen height, so 1920 becomes 1848 and the sheet
        // never covers the whole screen.
        return ScreenUtils.getAppScreenHeight() - 72;
    }
}
