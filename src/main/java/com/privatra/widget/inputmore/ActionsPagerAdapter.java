package com.privatra.widget.inputmore;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the "more" panel: the actions in a grid of 4 columns and 2 rows per page.
 */
public class ActionsPagerAdapter extends PagerAdapter {
    private static final int COLUMNS = 4;
    private static final int PER_PAGE = COLUMNS * 2;
    private final ViewPager viewPager;
    private final List<InputMoreActionUnit> actions;

    public ActionsPagerAdapter(ViewPager viewPager, List<InputMoreActionUnit> actions) {
        this.viewPager = viewPager;
        this.actions = actions == null ? new ArrayList<>() : actions;
    }

    @Override
    public int getCount() {
        return (actions.size() + PER_PAGE - 1) / PER_PAGE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        GridLayout grid = new GridLayout(viewPager.getContext());
        grid.setColumnCount(COLUMNS);
        int end = Math.min(actions.size(), (position + 1) * PER_PAGE);
        for (int i = position * PER_PAGE; i < end; i++) {
            InputMoreActionUnit unit = actions.get(i);
            TextView item = new TextView(viewPager.getContext());
            item.setGravity(Gravity.CENTER);
            item.setPadding(16, 16, 16, 16);
            item.setText(unit.getTitle());
            if (unit.getIconResId() != 0) {
                item.setCompoundDrawablesWithIntrinsicBounds(0, unit.getIconResId(), 0, 0);
            }
            item.setOnClickListener(unit.getOnClickListener());
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = 0;
            lp.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
            grid.addView(item, lp);
        }
        container.addView(grid);
        return grid;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
