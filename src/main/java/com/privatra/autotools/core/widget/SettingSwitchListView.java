/*
 * Base card for a settings row with an icon, a title, a description, a switch and a settings
 * button. Subclasses supply the content and the on state through the abstract getters, which
 * updateui reads. updateui runs every time the card becomes visible. Switch clicks go to the
 * subclass's onClick, checked changes go to onCheckedChanged, and the settings icon calls
 * showsettings.
 */
package com.privatra.autotools.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.autotools.R;
import com.privatra.theme.widget.ThemeColorSwitch;
import com.privatra.utils.GlideUtils;

public abstract class SettingSwitchListView extends CardView implements View.OnClickListener {
    public ImageView imicon;
    public TextView tvtitle;
    public ImageView imsettings;
    public RecyclerView recyclerView;
    public TextView tvdesc;
    public ThemeColorSwitch sw_open;
    public String key;
    public String title;
    public String desc;
    public String icon;
    public boolean isswitch;


    public SettingSwitchListView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public SettingSwitchListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Created from code, the card gets an elevation and a corner radius of 2; inflated from
        // XML it keeps the attributes set there.
        if (attrs == null) {
            setCardElevation(2f);
            setRadius(2f);
        }
        inflate(getContext(), R.layout.view_setting_switch_list, this);
        imicon = findViewById(R.id.im_icon);
        tvtitle = findViewById(R.id.tv_title);
        tvdesc = findViewById(R.id.tv_desc);
        imsettings = findViewById(R.id.im_setting);
        sw_open = findViewById(R.id.sw_button);
        recyclerView = findViewById(R.id.rv_data);

        imsettings.setOnClickListener(v -> {
            showsettings();
        });
        // The card itself handles switch clicks through its abstract onClick.
        sw_open.setOnClickListener(this);
        // setChecked from code, as in updateui, also reaches this listener when the state changes,
        // so actions meant only for user taps belong in onClick.
        sw_open.setOnCheckedChangeListener(this::onCheckedChanged);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    protected abstract void showsettings();

    /**
     * Pulls every value from the subclass and can be called directly to refresh the row after its
     * data changes.
     */
    public void updateui() {
        tvtitle.setText(getTitle());
        tvdesc.setText(getDesc());
        // Only shows the current state; nothing is started or stopped here.
        sw_open.setChecked(isOpen());
        GlideUtils.setImage(getContext(), getIconUrl(), imicon);
    }

    protected abstract String getIconUrl();

    protected abstract boolean isOpen();

    protected abstract String getTitle();

    protected abstract String getDesc();


    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            // A subclass getter that throws, for example before its data is set, is printed and
            // skipped instead of crashing the view.
            try {
                updateui();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public abstract void onClick(View v);

    public abstract void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
}
