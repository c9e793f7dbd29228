package com.privatra.config.bean.config;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.privatra.autotools.R;

/**
 * Look and behaviour of a floating (water drop) button, saved per button key: inner radius and
 * the outer ring's zoom, colours, and the long-press, notification and auto-set switches.
 */
public class FloatButtonConfig {

    private int innercircler;
    private float innerzooin;
    private int innercolor;
    private int outercolor;
    private boolean longpress;
    private boolean notificationshow;
    private boolean actionautoset;

    /**
     * The config a button starts with: 20dp radius, ring 1.38 times as wide, the primary colour
     * inside and a faint one outside, long press on.
     */
    public static FloatButtonConfig DefualtFloatButtonConfig(String key) {
        FloatButtonConfig config = new FloatButtonConfig();
        config.innercircler = ConvertUtils.dp2px(20);
        config.innerzooin = 1.38f;
        config.innercolor = ColorUtils.getColor(R.color.colorPrimary);
        config.outercolor = androidx.core.graphics.ColorUtils.setAlphaComponent(config.innercolor, 30);
        config.longpress = true;
        config.notificationshow = false;
        config.actionautoset = false;
        return config;
    }

    public int getInnercircler() {
        return innercircler;
    }

    public void setInnercircler(int innercircler) {
        this.innercircler = innercircler;
    }

    public float getInnerzooin() {
        return innerzooin;
    }

    public void setInnerzooin(float innerzooin) {
        this.innerzooin = innerzooin;
    }

    public int getInnercolor() {
        return innercolor;
    }

    public void setInnercolor(int innercolor) {
        this.innercolor = innercolor;
    }

    public int getOutercolor() {
        return outercolor;
    }

    public void setOutercolor(int outercolor) {
        this.outercolor = outercolor;
    }

    public boolean isLongpress() {
        return longpress;
    }

    public void setLongpress(boolean longpress) {
        this.longpress = longpress;
    }

    public boolean isNotificationshow() {
        return notificationshow;
    }

    public void setNotificationshow(boolean notificationshow) {
        this.notificationshow = notificationshow;
    }

    public boolean isActionautoset() {
        return actionautoset;
    }

    public void setActionautoset(boolean actionautoset) {
        this.actionautoset = actionautoset;
    }
}
