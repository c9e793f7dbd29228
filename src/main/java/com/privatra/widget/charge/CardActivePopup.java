/*
 * Centered XPopup dialog for checking and redeeming a charge card. The user enters the card number
 * twice, plus a code. The query button checks that both numbers match and are 8 characters, then
 * asks Card.isExist and prints the card's days, its state and how this channel has used it. The
 * charge button applies the same checks and calls Card.chargeCard with the channel read from
 * SPUtils. The views are looked up in onCreate, so the listeners and helpers rely on it having run
 * first; textlog shows each message both as a long toast and in the log TextView.
 */
package com.privatra.widget.charge;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.privatra.autotools.R;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.privatra.config.bean.charge.Card;
import com.privatra.config.bean.usermake.CardActionResultListener;
import com.privatra.constant.Pref;
import com.lxj.xpopup.core.CenterPopupView;

public class CardActivePopup extends CenterPopupView {


    private TextView title;
    private TextInputEditText et_card;
    private TextInputEditText et_card2;
    private TextInputEditText et_card_code;
    private Button bt_getinfo;
    private Button bt_charge;
    private ImageView im_again;
    private TextView tv_log;
    /**
     * Channel string loaded from SPUtils in onCreate; it is empty when none is stored, and it is
     * sent with every charge request.
     */
    String appchannel;

    private ConstraintLayout rootview;
    /**
     * Optional card whose code pre-fills the code field; a null argument leaves this field null
     * and the code field empty.
     */
    private Card tmpcard;
    public CardActivePopup(@NonNull Context context,Card card) {
        super(context);
        if (card != null) {
            tmpcard = card;
        }
    }

    @Override
    protected int getImplLayoutId() {

        return com.privatra.autotools.R.layout.popup_card_active;
    }



    @Override
    protected void onCreate() {
        super.onCreate();
        title = contentView.findViewById(R.id.title);
        et_card = contentView.findViewById(com.privatra.autotools.R.id.et_card);
        et_card2 = contentView.findViewById(com.privatra.autotools.R.id.et_card2);
        et_card_code = contentView.findViewById(com.privatra.autotools.R.id.et_cardcode);
        bt_getinfo = contentView.findViewById(com.privatra.autotools.R.id.checkcardinfo);
        bt_charge = contentView.findViewById(com.privatra.autotools.R.id.chargeconfirm);
        im_again = contentView.findViewById(com.privatra.autotools.R.id.again);
        tv_log = contentView.findViewById(com.privatra.autotools.R.id.log);
        appchannel = SPUtils.getInstance().getString("channel","");
        rootview = findViewById(com.privatra.autotools.R.id.rootview);
        // Tapping the background hides the soft keyboard.
        rootview.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(rootview);
        });
        im_again.setOnClickListener(v -> {
            // Copies the first card number into the confirmation field so the user does not have
            // to type it again.
            et_card2.setText(et_card.getText().toString());
        });
        bt_getinfo.setOnClickListener(v->{
            chaxuncard();
        });
        bt_charge.setOnClickListener(v->{
            charegecard();
        });
        // The pre-fill happens here rather than in the constructor because the code field only
        // exists once onCreate has looked it up.
        if(tmpcard != null&&tmpcard.getCode()!=null){
            et_card_code.setText(tmpcard.getCode());
        }
    }

    private void charegecard() {
        if(et_card.getText().toString()==null||et_card2.getText().toString()==null|| et_card_code.getText().toString()==null){
            textlog(getContext().getString(com.privatra.autotools.R.string.text_charge_card_input_full));
        }else {
            // Both numbers must be equal and exactly 8 characters before any request is made; a
            // 7-character number fails the length check, and two different entries report the
            // mismatch.
            if(et_card.getText().toString().equals(et_card2.getText().toString())){
                if(et_card.getText().toString().length()!=8){
                    textlog("充值卡号位数不正确，应该为8位");
                }else{
                    // The third argument is passed as an empty string; the channel goes fourth.
                    Card.chargeCard(et_card.getText().toString(), et_card_code.getText().toString(),"", appchannel,new CardActionResultListener() {
                        @Override
                        public void onSucceed(Object data) {
                            // Only a String result that contains the success phrase updates the
                            // log; any other success payload shows nothing.
                            if (data instanceof String){
                                if(((String) data).contains("充值成功")){
                                    textlog("充值成功，请返回");
                                }

                            }
                        }

                        @Override
                        public void onFailed(Object errmsg) {
                            // The failure payload is cast to String, so it must be a String or
                            // null.
                            tv_log.setText((String) errmsg);
                        }
                    });
                }
            }else{
                textlog("两次卡号填写不一致");
            }

        }
    }

    private void chaxuncard() {
        // Echoes the three raw inputs into the log view before validating them.
        tv_log.setText("1:"+et_card.getText().toString()+"--"+et_card2.getText().toString()+"--"+et_card_code.getText().toString());
        if(et_card.getText().toString()==null||et_card2.getText().toString()==null){
            textlog(getContext().getString(com.privatra.autotools.R.string.text_charege_card_input_to_ok));
        }else {
            if(et_card.getText().toString().equals(et_card2.getText().toString())){
                if(et_card.getText().toString().length()!=8){
                    textlog(getContext().getString(com.privatra.autotools.R.string.text_charge_card_format_err));
                }else{
                    // Pref.isSuperTime, called with the key "cardchainfo" and 3000 ms, decides
                    // whether a notice is shown; the lookup below is issued either way.
                    if (!Pref.isSuperTime("cardchainfo",3000L,true)){
                        textlog(getContext().getString(com.privatra.autotools.R.string.text_premoney_one_check));
                    }
                    Card.isExist(et_card.getText().toString(), new CardActionResultListener() {
                        @Override
                        public void onSucceed(Object data) {
                            // The success payload is cast to Card, so Card.isExist must deliver a
                            // Card here.
                            Card card = (Card) data;
                            String infoword = "充值卡号："+card._id+"\n卡号包含天数："+card.getDay()+"天\n状态："+Card.getStateStr(card.getState())
                                    +"\n本账号使用情况:"+card.getChannelState(SPUtils.getInstance().getString("channel",""));
                            textlog(infoword);
                        }

                        @Override
                        public void onFailed(Object errmsg) {
                            textlog((String) errmsg);
                        }
                    });
                }
            }else{
                textlog(getContext().getString(com.privatra.autotools.R.string.text_card_twoice_no_same));
            }

        }
    }


    private void textlog(String logword){
        ToastUtils.getDefaultMaker();
        ToastUtils.showLong(logword);
        // Posting to tv_log runs the update on its UI thread, so textlog can be called from
        // request callbacks.
        tv_log.post(new Runnable() {
            @Override
            public void run() {
                tv_log.setText(logword);
            }
        });
    }
}
