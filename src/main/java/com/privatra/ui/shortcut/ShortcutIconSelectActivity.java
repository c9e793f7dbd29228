package com.privatra.ui.shortcut;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.ui.BaseActivity;

import java.util.List;

/**
 * Icon picker for a shortcut (AppActionRunner.selectIcon): shows the icons of the installed
 * launchable apps; the one tapped is returned as RESULT_OK with the app's package name in the
 * extra {@link #EXTRA_PACKAGE_NAME}.
 */
public class ShortcutIconSelectActivity extends BaseActivity {

    public static final String EXTRA_PACKAGE_NAME = "packageName";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final PackageManager pm = getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        final List<ResolveInfo> apps = pm.queryIntentActivities(launcher, 0);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        final int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
        final int pad = size / 7;
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView icon = new ImageView(parent.getContext());
                icon.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                icon.setPadding(pad, pad, pad, pad);
                return new RecyclerView.ViewHolder(icon) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                final ResolveInfo info = apps.get(position);
                ImageView icon = (ImageView) holder.itemView;
                icon.setImageDrawable(info.loadIcon(pm));
                icon.setContentDescription(info.loadLabel(pm));
                icon.setOnClickListener(v -> {
                    setResult(RESULT_OK, new Intent().putExtra(EXTRA_PACKAGE_NAME, info.activityInfo.packageName));
                    finish();
                });
            }

            @Override
            public int getItemCount() {
                return apps.size();
            }
        });
        setContentView(recyclerView);
        setToolbarTitle("选择图标");
    }
}
