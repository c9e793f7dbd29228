package com.privatra.autotools.core.widget.drawer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Shows a list of {@link DrawerMenuItem}s; groups as bold headers, items as rows.
 */
public class DrawerMenuAdapter extends RecyclerView.Adapter<DrawerMenuItemViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_GROUP = 1;

    private final List<DrawerMenuItem> mItems;

    public DrawerMenuAdapter(List<DrawerMenuItem> items) {
        mItems = items;
    }

    public void notifyItemChanged(DrawerMenuItem item) {
        int index = mItems.indexOf(item);
        if (index >= 0) notifyItemChanged(index);
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position) instanceof DrawerMenuGroup ? TYPE_GROUP : TYPE_ITEM;
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    @NonNull
    @Override
    public DrawerMenuItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = dp(context, 12);
        row.setPadding(pad, pad, pad, pad);

        ImageView icon = new ImageView(context);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(dp(context, 24), dp(context, 24));
        iconParams.rightMargin = pad;
        row.addView(icon, iconParams);

        TextView title = new TextView(context);
        title.setTextColor(viewType == TYPE_GROUP ? Color.GRAY : Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, viewType == TYPE_GROUP ? 13 : 15);
        if (viewType == TYPE_GROUP) title.setTypeface(Typeface.DEFAULT_BOLD);
        row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        SwitchCompat switchCompat = new SwitchCompat(context);
        row.addView(switchCompat);

        ProgressBar progressBar = new ProgressBar(context);
        row.addView(progressBar, new LinearLayout.LayoutParams(dp(context, 24), dp(context, 24)));

        if (viewType == TYPE_GROUP) row.setClickable(false);
        return new DrawerMenuItemViewHolder(row, icon, title, switchCompat, progressBar);
    }

    @Override
    public void onBindViewHolder(@NonNull DrawerMenuItemViewHolder holder, int position) {
        holder.bind(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
