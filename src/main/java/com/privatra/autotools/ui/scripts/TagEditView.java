/*
 * A LinearLayout form that collects a script tag's name, description, source address and optional
 * account and password, checks that the source exists, and stores it as a local tag. checktag
 * copies the form into the shared tagItem. If the address starts with "http", it asks
 * AppConfigManager for the scripts at that address; otherwise it treats the text as an objectId
 * and queries Tag records with BmobQuery. Both requests run on the io scheduler and report on the
 * main thread. A hit stores the tag through BasePref.addLocalTag when adding was requested, while
 * an empty result or an error opens a dialog. Passing a TagItem to the constructor prefills the
 * form and shows a save button.
 */
package com.privatra.autotools.ui.scripts;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.bmob.v3.BmobQuery;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.privatra.autotools.R;
import com.privatra.bmob.data.usermake.Tag;
import com.privatra.config.AppConfigManager;
import com.privatra.config.bean.config.Script;
import com.privatra.config.bean.config.TagItem;
import com.privatra.constant.BasePref;
import com.privatra.theme.ThemeColorMaterialDialogBuilder;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 编辑界面
 */
public class TagEditView extends LinearLayout {

    TextInputEditText title;
    TextInputEditText desc;
    TextInputEditText url;
    TextInputEditText checkuser;
    TextInputEditText checkuserpassword;

    Button btcheck;
    Button btadd;
    Button btsave;

    /**
     * addtag only starts a check while this is false.
     */
    Boolean ischecked = false;
    /**
     * Shared by the constructor, checktag and the async callbacks, so a plain check edits the same
     * object a later add or save stores; checktag creates it if it is still null.
     */
    TagItem tagItem;

    public TagEditView(@NonNull Context context) {
        super(context);
        initview(context,null);
    }

    public TagEditView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initview(context,attrs);
    }

    /**
     * tagItem must be set before initview runs, because initview decides on it whether to show the
     * save button and prefill the fields; the other two constructors reach initview with tagItem
     * null.
     */
    public TagEditView(Context context, TagItem tag) {
        super(context);
        this.tagItem = tag;
        initview(context,null);
    }

    private void initview(Context context, @Nullable AttributeSet attrs) {
        inflate(context, R.layout.dialog_edit_tag, this);
        title = findViewById(R.id.title);
        desc = findViewById(R.id.desc);
        url = findViewById(R.id.url);
        checkuser = findViewById(R.id.checkuser);
        checkuserpassword = findViewById(R.id.checkuserpassword);
        btcheck = findViewById(R.id.btcheck);
        btadd = findViewById(R.id.btadd);
        btsave = findViewById(R.id.btsave);
        // Saving only makes sense when editing an existing item, so a new form hides the button.
        if (tagItem != null) {
            btsave.setVisibility(VISIBLE);
            btsave.setOnClickListener(v -> savetag());
        } else {
            btsave.setVisibility(GONE);
        }
        // false means a successful check only updates tagItem and does not store it.
        btcheck.setOnClickListener(v -> checktag(false));
        btadd.setOnClickListener(v -> addtag());
        //绑定变量和原始数据
        if (tagItem != null) {
            showTagData();
        }
    }

    /**
     * Stores tagItem as it stands; form edits reach it only through checktag, so text typed after
     * the last check is not included.
     */
    private void savetag() {
        BasePref.addLocalTag(tagItem);
    }

    /**
     * Copies the stored values into the fields; the TextInputEditText fields must already be found
     * by initview.
     */
    private void showTagData() {
        title.setText(tagItem.getName());
        desc.setText(tagItem.getDesc());
        url.setText(tagItem.getUrl());
        checkuser.setText(tagItem.getAccount());
        checkuserpassword.setText(tagItem.getPassword());
    }

    private void addtag() {
        if (!ischecked) {
            checktag(true);
        }
    }

    /**
     * isadd controls only whether a successful lookup stores the tag; the empty-result dialog can
     * still store it on confirm.
     */
    private void checktag(Boolean isadd) {
        if (tagItem == null) {
            tagItem = new TagItem();
        }
        // The name is required, and returning here leaves tagItem's fields unchanged.
        if (TextUtils.isEmpty(title.getText().toString())) {
            ToastUtils.make().setBgColor(Color.RED).show("请输入脚本标签名");
            return;
        }
        tagItem.setName(title.getText().toString());
        tagItem.setDesc(desc.getText().toString());
        // An empty address returns after the name and description were already written into
        // tagItem; the address is trimmed, the name is not.
        if (TextUtils.isEmpty(url.getText().toString())) {
            ToastUtils.make().setBgColor(Color.RED).show("请输入工具源地址");
            return;
        }
        tagItem.setUrl(url.getText().toString().trim());
        // A blank account or password keeps whatever value tagItem already had instead of clearing
        // it.
        if (!TextUtils.isEmpty(checkuser.getText().toString())) {
            tagItem.setAccount(checkuser.getText().toString().trim());
        }
        if (!TextUtils.isEmpty(checkuserpassword.getText().toString())) {
            tagItem.setPassword(checkuserpassword.getText().toString().trim());
        }
        if (tagItem.getUrl().startsWith("http")) {//远程
            AppConfigManager.Companion.getAppconfigmanager().getScripts(tagItem.getUrl())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<Script>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(List<Script> scripts) {
                            // Only a non-null, non-empty script list counts as found; null or
                            // empty falls through to the confirmation dialog.
                            if (scripts != null) {
                                if (scripts.size() > 0) {
                                    if (isadd) {
                                        BasePref.addLocalTag(tagItem);
                                    }

                                    return;
                                }
                            }
                            EmptyScriptsAlter();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // An error shows its message in a dialog and stores nothing.
                            if (e != null) {
                                errscriptAlt(e.getMessage());
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {//在线
            BmobQuery<Tag> query = new BmobQuery<>();
            // The typed text is matched against the record id, so it must be an objectId, not an
            // address.
            query.addWhereEqualTo("objectId", tagItem.getUrl());
            query.findObjectsObservable(Tag.class)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<Tag>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(List<Tag> tags) {
                            // Exactly one match is required; zero results fall to the dialog. The
                            // record's url, level and source then replace the typed values, so the
                            // stored url is the record's url, not the id that was typed.
                            if (tags != null && tags.size() == 1) {//最多有一条数据
                                Tag tag = tags.get(0);
                                tagItem.setUrl(tag.getUrl());
                                tagItem.setLevel(tag.getLevel());
                                tagItem.setSource(tag.getSource());
                                if (isadd) {
                                    BasePref.addLocalTag(tagItem);
                                }
                            } else {
                                EmptyScriptsAlter();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (e != null) {
                                errscriptAlt(e.getMessage());
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * 弹出错误提醒
     */
    private void errscriptAlt(String message) {
        new ThemeColorMaterialDialogBuilder(getContext())
                .title("工具源验证出错")
                .content(message)
                .build().show();
    }

    /**
     * 弹出空脚本提醒
     */
    private void EmptyScriptsAlter() {
        // Confirming stores tagItem even when the lookup found nothing and even after a plain
        // check; cancelling does nothing.
        new ThemeColorMaterialDialogBuilder(getContext())
                .title("温馨提醒")
                .content("当前输入工具源没有找到,请确认口令输入正确")
                .positiveText(R.string.confirm_add)
                .negativeText(android.R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        BasePref.addLocalTag(tagItem);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                    }
                })
                .build()
                .show();
    }
}
