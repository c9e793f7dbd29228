/*
 * Opens card-related popups: each public method shows a long toast, then after a 400 ms delay on
 * the UI thread displays an XPopup built around a custom card popup for the given context.
 */
package com.privatra.bmob.data;

import android.content.Context;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.privatra.autotools.R;
import com.privatra.bmob.data.usermake.Card;
import com.privatra.widget.charge.CardActivePopup;
import com.privatra.widget.charge.CoinBuyCardPopup;
import com.lxj.xpopup.XPopup;

public class CardUtils {
    public static void showJihuoCard(Context context,Card card){
        ToastUtils.showLong(R.string.text_card_active_page);
        // The popup is built inside the delayed runnable, so the context must still be usable 400
        // ms later.
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                new XPopup.Builder(context).asCustom(new CardActivePopup(context,card)).show();
            }
        },400);

    }
    public static void showCoinToCard(Context context){
        ToastUtils.showLong(R.string.text_card_buy_coin);
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                new XPopup.Builder(context).asCustom(new CoinBuyCardPopup(context)).show();
            }
        },400);
    }

    public static void makecard(){

    }
}
