/*
 * Shows card-related popups after telling the user what is coming. Each of the two showing methods
 * displays a long toast, then opens an XPopup custom dialog on the UI thread 400 ms later. The
 * activation popup attaches to the top activity, while the coin purchase popup uses the context
 * the caller passed.
 */
package com.privatra.config.bean;

import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.privatra.autotools.R;
import com.privatra.config.bean.charge.Card;
import com.privatra.widget.charge.CardActivePopup;
import com.privatra.widget.charge.CoinBuyCardPopup;
import com.lxj.xpopup.XPopup;

public class CardUtils {

    public static void makecard() {

    }


    public static void showJihuoCard(final Context context, final Card card) {
        ToastUtils.getDefaultMaker();
        ToastUtils.showLong(R.string.text_card_active_page);
        // The popup opens 400 ms later on the top activity (the context may be the Application, as from a scan).
        ThreadUtils.runOnUiThreadDelayed( new Runnable(){
            @Override
            public void run() {
                // Looked up after the delay, so the popup attaches to whichever activity is on top
                // at that moment.
                Context top = ActivityUtils.getTopActivity();
                new XPopup.Builder(top)
                        .asCustom(new CardActivePopup(top, card)).show();
            }
        }, 400);
    }
    public static void showCoinToCard(final Context context) {
        ToastUtils.getDefaultMaker();
        ToastUtils.showLong(R.string.text_card_buy_coin);
        // Unlike showJihuoCard, the popup is built on the caller's context as captured now, and
        // that context is the one the dialog attaches to 400 ms later.
        ThreadUtils.runOnUiThreadDelayed( new Runnable(){
            @Override
            public void run() {
                new XPopup.Builder(context)
                        .asCustom(new CoinBuyCardPopup(context)).show();
            }
        }, 400);
    }
}
