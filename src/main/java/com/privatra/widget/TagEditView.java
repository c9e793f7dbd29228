/*
 * Form for creating or editing a script tag: name, description, source address, and an account
 * with a password. The check and add buttons both run checktag, which copies the fields into the
 * held TagItem and validates the source by fetching its script list. The add flag only decides
 * whether a successful check stores the tag through Pref. When the view is built with an existing
 * TagItem, the form is prefilled and a save button stores that tag directly. Dialogs report a
 * missing address, an empty or unreachable source, or a fetch error.
 */
package com.privatra.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.allen.library.SuperButton;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.privatra.autotools.R;
import com.privatra.config.AppConfigManager;
import com.privatra.config.bean.config.Script;
import com.privatra.config.bean.config.TagItem;
import com.privatra.constant.Pref;
import com.privatra.theme.ThemeColorMaterialDialogBuilder;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TagEditView extends LinearLayout {
    TextInputEditText title;
    TextInputEditText desc;
    TextInputEditText url;
    TextInputEditText checkuser;
    TextInputEditText checkuserpassword;
    /**
     * Tag being edited; it is null until checktag creates one, and every later check then writes
     * into that same object.
     */
    TagItem tagItem;

    SuperButton btcheck,btadd,btsave;

    public TagEditView(Context context) {
        super(context);
        initview(context, null);
    }

    public TagEditView(Context context, TagItem tagItem) {
        super(context);
        this.tagItem=tagItem;
        initview(context, null);
    }

    public TagEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context, attrs);
    }

    private void initview(Context context, AttributeSet attrs) {
        inflate(context, R.layout.dialog_edit_tag, this);
        title=findViewById(R.id.title);
        desc=findViewById(R.id.desc);
        url=findViewById(R.id.url);
        checkuser=findViewById(R.id.checkuser);
        checkuserpassword=findViewById(R.id.checkuserpassword);
        btcheck=findViewById(R.id.btcheck);
        btadd=findViewById(R.id.btadd);
        btsave=findViewById(R.id.btsave);
        // Save is shown only when editing a given tag; the two-argument constructor sets tagItem
        // before calling initview, so this test sees it.
        if (tagItem!=null){
            btsave.setVisibility(VISIBLE);
            btsave.setOnClickListener(v -> {
                savetag();
            });
        }else{
            btsave.setVisibility(GONE);
        }


        btcheck.setOnClickListener(v -> {
            checktag(false);

        });

        btadd.setOnClickListener(v -> {
            addtag();

        });
        if (tagItem!=null){
            showTagData();
        }
    }
    /**
     * Stores tagItem as it stands; text typed into the form reaches it only through checktag.
     */
    private void savetag(){
        Pref.addLocalTag(tagItem);
    }
    private void showTagData(){
        title.setText(tagItem.getName());
        desc.setText(tagItem.getDesc());
        url.setText(tagItem.getData());
        checkuser.setText(tagItem.getAccount());
        checkuserpassword.setText(tagItem.getPassword());

    }


    @SuppressLint("CheckResult")
    private void addtag(){
        checktag(true);

    }
    /**
     * With isadd true, a successful check stores the tag; with false, it only validates. Empty
     * description, account or password fields leave the tag's previous values untouched.
     */
    private void checktag(Boolean isadd){
        if (tagItem==null){
            tagItem=new TagItem();
        }
        // A missing name stops here, before anything is written to the tag.
        if (TextUtils.isEmpty(title.getText().toString())){
            ToastUtils.make().setBgColor(Color.RED).show("请输入脚本标签名");
            return;
        }
        tagItem.setName(title.getText().toString());
        if (!TextUtils.isEmpty(desc.getText().toString())) {
            tagItem.setDesc(desc.getText().toString());
        }
        if (!TextUtils.isEmpty(checkuser.getText().toString())) {
            tagItem.setAccount(checkuser.getText().toString().trim());
        }
        if (!TextUtils.isEmpty(checkuserpassword.getText().toString())){
            tagItem.setPassword(checkuserpassword.getText().toString().trim());
        }
        // With no address, add asks for confirmation and stores the tag on confirm, while a plain
        // check does nothing further.
        if (TextUtils.isEmpty(url.getText().toString())){
            if (isadd){
                new ThemeColorMaterialDialogBuilder(ActivityUtils.getTopActivity())
                        .title(R.string.alter)
                        .content(R.string.hint_tag_no_url_or_add)
                        .autoDismiss(true)
                        .positiveText(R.string.confirm_add)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                Pref.addLocalTag(tagItem);

                            }
                        })
                        .build().show();

            }
        }else {
            tagItem.setData(url.getText().toString().trim());
                // Only http sources are verified by loading their script list.
                if ( tagItem.getData().startsWith("http")) {
                    // Fetches the source's scripts with arguments 1 and 100 on an IO thread and
                    // handles the result on the main thread; any non-empty list counts as a valid
                    // source.
                    AppConfigManager.INSTANCE.getScripts(tagItem.getData(), null, 1
                            , 100).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<Script>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(List<Script> scripts) {
                            // A null or empty list brings up the not-found dialog, whose confirm
                            // button stores the tag even during a plain check.
                            if (scripts != null) {
                                if (scripts.size() > 0) {
                                    if (isadd) {
                                        Pref.addLocalTag(tagItem);
                                    }
                                } else {
                                    EmptyScriptsAlter();
                                }
                            } else {
                                EmptyScriptsAlter();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A fetch error only shows its message in a dialog and never stores
                            // the tag.
                            if (e != null) {
                                errscriptAlt(e.getMessage());
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                } else {
                    // A source that is not an http address cannot be checked here; the not-found
                    // dialog tells the user and can still store the tag.
                    EmptyScriptsAlter();
                }
            }




    }

    private void errscriptAlt(String message) {
        new ThemeColorMaterialDialogBuilder(getContext())
                .title("工具源验证出错")
                .content(message)
                .build().show();
    }

    /**
     * Confirm stores the tag no matter how checktag was called, and cancel just closes the dialog.
     */
    private void EmptyScriptsAlter() {
        new ThemeColorMaterialDialogBuilder(getContext())
                .title("温馨提醒")
                .content("当前输入工具源没有找到,请确认口令输入正确")
                .positiveText(R.string.confirm_add)
                .negativeText(android.R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Pref.addLocalTag(tagItem);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                })
                .build().show();
    }


}
