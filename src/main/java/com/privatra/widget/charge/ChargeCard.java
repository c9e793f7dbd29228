/*
 * Compound view that draws one purchasable charge card: price, struck-through old price, savings
 * label, duration and an optional highlight badge. Values come from the chargecard XML attributes,
 * or are zero in the code-only constructor. initview pushes them into the inflated children
 * through the chainable setters. setCard fills the price, duration and badge from a Card, and
 * select recolors the item and savings backgrounds.
 */
package com.privatra.widget.charge;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privatra.autotools.R;
import com.privatra.config.bean.charge.Card;

public class ChargeCard extends ConstraintLayout {

    private float nowmoney;
    private float oldmoney;
    private float lowmoney;
    private String time;
    private boolean best;
    private boolean isselected;
    TextView tvTime;
    TextView tvCzmoney;
    TextView tvMlogo;
    TextView tvOldmoney;
    TextView tvLowmoney;
    RelativeLayout rlItem;
    TextView tvCz;
    private Card card;
    public ChargeCard(Context context) {
        super(context);
        defaultvalue();
        initview();
    }

    private void defaultvalue() {
        nowmoney = 0;
        oldmoney = 0;
        // Savings start as the difference of the two prices, which is 0 here.
        lowmoney = nowmoney - oldmoney;
        isselected = false;
        best = false;
    }

    public ChargeCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initattrs(attrs);
        initview();
    }

    public ChargeCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initattrs(attrs);
        initview();
    }

    private void initattrs(AttributeSet attrs) {
        // Attributes are read by positional index into the chargecard styleable, so the indices
        // must follow that styleable's order.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.chargecard);
        nowmoney = typedArray.getFloat(2, 0);
        oldmoney = typedArray.getFloat(3, 0);
        lowmoney = typedArray.getFloat(1, 0);
        isselected =typedArray.getBoolean(4,false);
        best = typedArray.getBoolean(0, false);
        time = typedArray.getString(5);
        // recycle releases the TypedArray; it must not be read after this.
        typedArray.recycle();
    }

    private void initview() {
        LayoutInflater.from(getContext()).inflate(R.layout.widgt_charge_card, this);
        tvTime = findViewById(R.id.tv_time);
        tvCzmoney = findViewById(R.id.tv_czmoney);
        tvMlogo = findViewById(R.id.tv_mlogo);
        tvOldmoney = findViewById(R.id.tv_oldmoney);
        tvLowmoney = findViewById(R.id.tv_lowmoney);
        rlItem = findViewById(R.id.rl_item);
        tvCz = findViewById(R.id.tv_cz);
        // setFlags replaces all of the paint's flags with strike-through only.
        tvOldmoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
         // The setters run after inflation because each one writes to a child view found just
         // above; setBest is applied twice with the same value.
         setBest(best).setLowMoney(lowmoney).setNowMoney(nowmoney)
                .setOldMoney(oldmoney)
                .setBest(best).select(isselected).setTime(time);
    }

    public ChargeCard setBest(boolean best) {
        if (best) {
            tvCz.setVisibility(VISIBLE);
        } else {
            tvCz.setVisibility(GONE);
        }
        return this;
    }

    public ChargeCard setTime(String time) {
        tvTime.setText(time);
        return this;
    }

    public ChargeCard setNowMoney(float money) {
        tvCzmoney.setText(money+"");
        return this;
    }

    public ChargeCard setOldMoney(float money) {
        tvOldmoney.setText(money+"");
        return this;
    }

    public ChargeCard setLowMoney(float money) {
        // Formats with one decimal place, so 3.25f is shown as 3.3 inside the label.
        tvLowmoney.setText(String.format("立省%.1f元",money));
        return this;
    }

    public ChargeCard setLowMoney(String money) {
        tvLowmoney.setText(money);
        return this;
    }

    public ChargeCard select(boolean selected) {
        // Both backgrounds are cast to GradientDrawable, so the layout must give rl_item and
        // tv_lowmoney shape drawables or this throws ClassCastException. setColor changes the
        // drawable instance itself.
        GradientDrawable lowitemdrawable = (GradientDrawable) rlItem.getBackground();
        GradientDrawable redrawable = (GradientDrawable) tvLowmoney.getBackground();
        if (selected) {
            redrawable.setColor(getResources().getColor(R.color.md_divider_white));
            lowitemdrawable.setColor(Color.parseColor("#66d4fb"));
        } else {
            redrawable.setColor(getResources().getColor(R.color.md_material_blue_600));
            lowitemdrawable.setColor(Color.parseColor("#ffffffff"));
        }
        return this;
    }

    public void setCard(Card card) {
        setNowMoney(card.money);
        setTime(getFriendlyDate(card.day));
        // The badge shows only when the card's creater equals "privatra"; a null creater throws
        // NullPointerException.
        setBest(card.creater.equals("privatra"));
    }

    /**
     * Turns a day count into a label, counting a month as 30 days and a year as 365 days: 20 gives
     * 20天, 60 gives 2月, 45 gives 1月15日, and 400 gives 1年1月5日 (400/365=1, 35/30=1, 35%30=5). A
     * value that fits none of the branches keeps the default label, and a null day throws on
     * unboxing.
     */
    private String getFriendlyDate(Integer day){
        String action = "未知时间";
        if(day<30){
            action = day+"天" ;
        }else{
            if(day%30==0){
                action = day/30+"月";
            }else {
                if(day%30!=0&&day<365){
                    action = day/30+"月"+day%30+"日" ;
                }else{
                    if(day>365){
                        action = day/365+"年"+(day%365)/30+"月"+(day%365)%30+"日" ;
                    }else if(day>(365*5)){
                        action="永久卡";
                    }
                }
            }
        }
        return action;
    }
}
