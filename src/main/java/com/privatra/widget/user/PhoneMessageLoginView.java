/*
 * Inflates the SMS-code login form and exposes its inputs and buttons as public fields, so the
 * host reads the phone and code and wires the login button. The code button only starts a
 * countdown on itself. The privacy line is built once in initview from two styled clickable spans.
 */
package com.privatra.widget.user;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.allen.library.SuperButton;
import com.blankj.utilcode.util.AppUtils;
import com.privatra.autotools.R;
import com.privatra.utils.CountDownTimerUtils;
import com.privatra.widget.ClearEditText;

public class PhoneMessageLoginView extends FrameLayout {

    public ClearEditText etphone;
    public ClearEditText etcode;
    public Button bt_getmessage;
    public AppCompatTextView tv_notreceive;
    public AppCompatTextView tv_privacy;
    public SuperButton bt_login;

    private String appname;
    private String text_privacy;

    public PhoneMessageLoginView(Context context) {
        super(context);
        initview();
    }

    public PhoneMessageLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview();
    }

    private int getcodenumber=0;
    private void initview(){

        inflate(getContext(), R.layout.view_login_phonemessage,this);

        etphone=findViewById(R.id.et_phone);
        etcode=findViewById(R.id.et_messagecode);
        bt_getmessage=findViewById(R.id.bt_count);
        tv_notreceive=findViewById(R.id.tv_notreceivemessage);
        tv_privacy=findViewById(R.id.tv_privacy_server);
        bt_login=findViewById(R.id.bt_login);

        // Each tap creates a new timer object, so a tap while one is running starts another on the
        // same button.
        bt_getmessage.setOnClickListener(this::getMessage);

        appname= AppUtils.getAppName();
        // The app name is passed as the format argument of the consent string.
        text_privacy=String.format(getContext().getString(R.string.text_login_agree_privacy_userservice),appname);
        setPrivacyService(tv_privacy);
    }

    private void getMessage(View view){
        // A total of 60000 ms in 1000 ms steps, which is sixty one-second ticks shown on the
        // button.
        CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(bt_getmessage, 60000, 1000);
        countDownTimerUtils.start();
    }

    public void setPrivacyService(TextView tv){
        // The span range 0 to 6 covers every character of each six-character bracketed title.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended next to it out of the span.
        SpannableString spannableString = new SpannableString("《用户协议》");
        //设置点击事件
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }
            //修改样式
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);//去掉下划线
                ds.setColor(getContext().getResources().getColor(R.color.yellow));//修改字体颜色
            }
        }, 0,6,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        SpannableString spannableStringysxy = new SpannableString("《隐私政策》");
        spannableStringysxy.setSpan(new ClickableSpan()
        {
            @Override
            public void onClick(View view) { }
            //修改样式
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);//去掉下划线
                ds.setColor(getContext().getResources().getColor(R.color.yellow));//修改字体颜色
            }
        }, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // setText followed by append builds the line in reading order, and the appended spannables
        // keep their spans.
        tv.setText("登录标识同意");
        tv.append(spannableString);//将用户协议加入TextView中
        tv.append("和");
        tv.append(spannableStringysxy);//将隐私政策加入TextView中
        //记住这句不添加的话是不会超链接点击事件起作用的
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
