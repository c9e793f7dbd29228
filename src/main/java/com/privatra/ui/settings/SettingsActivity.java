package com.privatra.ui.settings;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.GridLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.privatra.autotools.R;
import com.privatra.autotools.core.widget.drawer.DrawerMenuAdapter;
import com.privatra.autotools.core.widget.drawer.DrawerMenuGroup;
import com.privatra.autotools.core.widget.drawer.DrawerMenuItem;
import com.privatra.event.EventMessage;
import com.privatra.theme.ThemeColor;
import com.privatra.theme.ThemeColorManager;
import com.privatra.theme.ThemeColorMaterialDialogBuilder;
import com.privatra.ui.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.List;

/**
 * App settings: the theme colour, night mode and the push switch. Switch states are kept in the
 * default preferences under the items' keys (key_night_mode, key_push_switch).
 */
@Route(path = "/script/settings")
public class SettingsActivity extends BaseActivity {

    /**
     * Colours offered as the theme colour.
     */
    private static final int[] THEME_COLORS = {
            0xFF2196F3, 0xFF3F51B5, 0xFF009688, 0xFF4CAF50, 0xFF8BC34A,
            0xFFFF9800, 0xFFFF5722, 0xFFF44336, 0xFFE91E63, 0xFF9C27B0,
            0xFF673AB7, 0xFF795548, 0xFF607D8B, 0xFF424242, 0xFF000000
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setToolbarTitle(getString(R.string.text_settings));
        RecyclerView recyclerView = $(R.id.rv_settings);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        List<DrawerMenuItem> items = Arrays.asList(
                new DrawerMenuGroup(R.string.text_ui),
                new DrawerMenuItem(0, R.drawable.ic_personalize, R.string.text_theme_color,
                        holder -> selectThemeColor(this)),
                new DrawerMenuItem(0, R.drawable.ic_night_mode, R.string.text_night_mode, R.string.key_night_mode,
                        holder -> setNightModeEnabled(holder.getSwitchCompat().isChecked())),
                new DrawerMenuGroup(R.string.text_service_card),
                // CommonApp starts or stops JPush on this event
                new DrawerMenuItem(0, R.drawable.ic_push_64, R.string.text_push_switch, R.string.key_push_switch,
                        holder -> EventBus.getDefault().post(new EventMessage(EventMessage.ACTION_START_PUSH_JPUSH,
                                holder.getSwitchCompat().isChecked())))
        );
        recyclerView.setAdapter(new DrawerMenuAdapter(items));
    }

    /**
     * Shows the theme colours as swatches; the one tapped becomes the theme colour of every
     * themed view at once and is kept for the next start.
     */
    public static void selectThemeColor(Context context) {
        int size = dp(context, 40);
        int margin = dp(context, 6);
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(5);
        grid.setPadding(margin, margin, margin, margin);
        MaterialDialog dialog = new ThemeColorMaterialDialogBuilder(context)
                .title(R.string.text_theme_color_select)
                .customView(grid, true)
                .negativeText(android.R.string.cancel)
                .build();
        int current = ThemeColorManager.getColorPrimary();
        for (final int color : THEME_COLORS) {
            View swatch = new View(context);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(color);
            if (color == current) {
                shape.setStroke(dp(context, 3), 0xFFBDBDBD);
            }
            swatch.setBackground(shape);
            swatch.setOnClickListener(v -> {
                ThemeColorManager.setThemeColor(new ThemeColor(color));
                dialog.dismiss();
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(margin, margin, margin, margin);
            grid.addView(swatch, params);
        }
        dialog.show();
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
