/*
 * Centered XPopup dialog for buying cards with coins. onCreate shows the user's coin balance,
 * limits the count picker to 1–100 and records the radio group's choice in cardtype and
 * cardtypeself. The button reads the picker value and prices the order with getCardPayMoney.
 */
package com.privatra.widget.charge;

import android.content.Context;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.privatra.autotools.R;
import com.privatra.config.UserManager;
import com.lxj.xpopup.core.CenterPopupView;

public class CoinBuyCardPopup extends CenterPopupView {
    TextView usercoin;
    NumberPicker numberPicker;
    private boolean cardtypeself = false;
    private int cardnumber = 1;
    private  int cardtype = 1;
    /**
     * Base coin price for each card; it is reduced by 100 for each day of card types shorter than
     * 365 days.
     */
    private int radto = 12000;
    public CoinBuyCardPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_card_buy_coin;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        usercoin = contentView.findViewById(R.id.coin);
        usercoin.setText(String.format(getContext().getString(R.string.text_user_coin_format),
                UserManager.getInstance().getUserCoin()));
        numberPicker = contentView.findViewById(R.id.picker_number);
        numberPicker.setMinValue(1);
        numberPicker.setMaxValue(100);
        findViewById(R.id.button).setOnClickListener(v -> {
            duihuan();
        });

        RadioGroup radioGroup = findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.type_0) {
                    // type_0 only sets cardtypeself and leaves cardtype at its last value.
                    cardtypeself = true;
                } else if (checkedId == R.id.type_1) {
                    cardtypeself = false;
                    cardtype = 1;
                }else if (checkedId == R.id.type_7) {
                    cardtypeself = false;
                    cardtype = 7;
                }else if (checkedId == R.id.type_30) {
                    cardtypeself = false;
                    cardtype = 30;
                }else if (checkedId == R.id.type_120) {
                    cardtypeself = false;
                    cardtype = 120;
                }else if (checkedId == R.id.type_365) {
                    cardtypeself = false;
                    cardtype = 365;
                }
            }
        });

    }

    private void duihuan() {
        cardnumber = numberPicker.getValue();
        cardtype = 1;
        getCardPayMoney(cardtype,cardnumber);

    }

    /**
     * Cards shorter than 365 days cost (12000 - days*100) each, so two 30-day cards cost
     * (12000-3000)*2 = 18000. Cards of 365 days or more cost 3000000 each, and a type above 365 is
     * stored back as 365; even 100 such cards cost 300000000, which still fits in an int.
     */
    private int getCardPayMoney(int cardtype,int cardnumber){
        int payMoney = 0;
        if(cardtype<365){
            payMoney =  (radto-(cardtype*100))*cardnumber;
        }else{
            if(cardtype!=365){
                this.cardtype = 365;
            }
            payMoney = 3000000 * cardnumber;
        }
        return payMoney;
    }

    private void makeCards(int pmoney,int cardnumber){

    }
}
