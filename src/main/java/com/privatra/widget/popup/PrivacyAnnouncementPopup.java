package com.privatra.widget.popup;

import android.content.Context;
import android.widget.TextView;

import com.privatra.autotools.R;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * Centered consent dialog for the service and privacy terms. Every tap goes to the listener. Only
 * the agree and decline taps close the dialog.
 */
public class PrivacyAnnouncementPopup extends CenterPopupView {

    TextView tv_title;
    TextView content;
    TextView userservice;
    TextView privacy;
    TextView noagree;
    TextView agree;



    private String text_title;
    private String text_content;
    private String text_userserviceurl;
    private String text_privacyurl;

    PrivacyAndAnnouncementShowResultListener paresultListener;
    /**
     * The listener is called without a null check, so it has to be non-null before any link or
     * button is tapped.
     */
    public PrivacyAnnouncementPopup(Context context,String text_title,String text_content,String text_userserviceurl,String text_privacyurl,PrivacyAndAnnouncementShowResultListener paresultListener) {
        super(context);
        this.text_title = text_title;
        this.text_content = text_content;
        this.text_userserviceurl = text_userserviceurl;
        this.text_privacyurl = text_privacyurl;
        this.paresultListener=paresultListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The inflated layout must carry each id.
        tv_title = findViewById(R.id.title);
        content = findViewById(com.privatra.autotools.R.id.content);
        userservice = findViewById(com.privatra.autotools.R.id.userservice);
        userservice.setOnClickListener(v -> {
            onUserserviceClicked();
        });
        privacy = findViewById(com.privatra.autotools.R.id.privacy);
        privacy.setOnClickListener(v -> {
            onPrivacyClicked();
        });
        noagree = findViewById(com.privatra.autotools.R.id.noagree);
        noagree.setOnClickListener(v -> {
            onNoagreeClicked();
        });
        agree = findViewById(com.privatra.autotools.R.id.agree);
        agree.setOnClickListener(v -> {
            onAgreeClicked();
        });
    }

    public void onTitleClicked(){
    }

    public void onContentClicked(){

    }


    public void onUserserviceClicked(){
        paresultListener.onUserService();
    }

    public void onPrivacyClicked(){
        paresultListener.onPrivacy();
    }

    /**
     * The listener runs before dismiss, so it sees the dialog still showing.
     */
    public void onNoagreeClicked(){
        paresultListener.onNoAgreed();
        dismiss();
    }

    public void onAgreeClicked(){
        paresultListener.onAgreed();
        dismiss();
    }


    @Override
    protected int getImplLayoutId() {
        return com.privatra.autotools.R.layout.view_privacy_announcement;
    }

    /**
     * One callback for each clickable part of the dialog.
     */
    public interface PrivacyAndAnnouncementShowResultListener{
        void onUserService();
        void onPrivacy();
        void onNoAgreed();
        void onAgreed();
    }
}
