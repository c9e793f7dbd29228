/*
 * Shows a full-screen update popup with a QR code of the download link, share and copy actions,
 * and a download button that fetches the APK, shows progress and then opens the installer. The
 * link comes from the AppInfo when it has one. Otherwise loaddata fetches it on a background
 * thread and its callback refreshes the views through updateUi. When the AppInfo is marked forced
 * and its version number is above the installed one, the download starts by itself. It starts in
 * onCreate if the link is already known, or in loaddata's callback once the views exist.
 * forcestarted keeps that callback from starting it a second time.
 */
package com.privatra.widget.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperButton;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.privatra.autotools.R;
import com.privatra.autotools.core.util.OkHttpUtils;
import com.privatra.autotools.core.zxing.util.CodeUtils;
import com.privatra.config.bean.config.AppInfo;
import com.privatra.constant.Constants;
import com.privatra.event.EventMessage;
import com.privatra.event.ScriptEvent;
import com.privatra.network.download.DownloadManager;
import com.privatra.utils.ClipboardUtil;
import com.lxj.xpopup.impl.FullScreenPopupView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class AppUpdatePopup extends FullScreenPopupView {
    private ConstraintLayout back;
    private ImageView iv_back;
    private Drawable backdrawable;
    private SuperButton bt_cancel;
    private SuperButton bt_download;
    private ImageView im_appqrpic;
    private AppCompatTextView tv_appname;
    private TextView tv_share_text;
    private TextView tv_share_image;
    private TextView tv_copy;
    private AppCompatTextView tv_update;
    private ProgressBar progressBar;
    private AppCompatTextView tv_app_info;
    /**
     * App name plus release notes. It is set only once a link is known, so it stays null until
     * then.
     */
    private String updatetext;
    /**
     * Text shared by both share actions. It begins as name, colon, description and a link label,
     * and the link is appended once known.
     */
    private String shareText;

    /**
     * QR bitmap of downloadurl at size 400 with no logo. It is built only when a link is known.
     */
    private Bitmap sacncodebitmap;
    private String downloadurl;
    private String historyurl;
    private ImageButton bt_close;
    private AppInfo appInfo;
    /**
     * Set to true when the link came from the background fetch rather than from the AppInfo.
     */
    private boolean isfromurl = false;
    /**
     * Marks that a forced download has already begun.
     */
    private boolean forcestarted = false;


    public AppUpdatePopup(Context context, AppInfo appInfo, String historyurl) {
        super(context);
        this.appInfo = appInfo;
        this.historyurl = historyurl;
        // Example: name "A" and description "B" give "A:B" followed by a newline and the link
        // label. With link "L" the text then ends in "L".
        shareText = appInfo.getName() + ":" + appInfo.getDesc() + "\n下载链接:";
        if (!TextUtils.isEmpty(appInfo.getDownloadurl())) {
            downloadurl = appInfo.getDownloadurl();
            shareText = shareText + appInfo.getDownloadurl();
            sacncodebitmap = CodeUtils.createQRCode(downloadurl, 400, null);
            updatetext = appInfo.getName() + "\n版本说明：" + appInfo.getDesc();
        } else {
            // No link in the AppInfo, so it is fetched. The views may not exist yet, so the
            // fetched values reach them later through updateUi.
            loaddata();
        }

    }

    private void loaddata() {
        ToastUtils.showLong("加载应用下载链接");
        // Runs the lookup on a cached thread pool. The task returns true only when the response
        // carries a non-empty apkUrl.
        ThreadUtils.executeByCached(new ThreadUtils.Task<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                JSONObject responseJsonObject = OkHttpUtils.getInstance().getAppInfo("com.hongdong.autotools");
                if (!TextUtils.isEmpty(responseJsonObject.getString("apkUrl"))) {
                    downloadurl = responseJsonObject.getString("apkUrl");
                    // strip the query part of the download link
                    if (downloadurl.indexOf("?") > 0) {
                        downloadurl = downloadurl.substring(0, downloadurl.indexOf("?"));
                        LogUtils.d("appurl", downloadurl);
                    }
                    isfromurl = true;
                    shareText = shareText + downloadurl;
                    sacncodebitmap = CodeUtils.createQRCode(downloadurl, 400, null);

                    updatetext = appInfo.getName() + "\n版本说明：" + appInfo.getDesc();
                    return true;
                }
                return false;
            }

            @Override
            public void onSuccess(Boolean result) {
                if (result) {
                    updateUi();
                    // progressBar is non-null only after onCreate has run, so a forced download
                    // waits for the views. It also needs forcestarted to be false and the AppInfo
                    // version number to exceed the installed version code of its package.
                    if (progressBar != null && !forcestarted && appInfo.isIsforce()
                            && appInfo.getVersioni() > AppUtils.getAppVersionCode(appInfo.getPkg())) {
                        forcestarted = true;
                        downApp();
                    }
                } else {
                    ToastUtils.showLong("加载应用下载链接失败");
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {
                // A thrown error and a missing apkUrl give the same toast, and there is no retry.
                ToastUtils.showLong("加载应用下载链接失败");
            }
        });

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_appname = contentView.findViewById(R.id.tv_appname);
        im_appqrpic = contentView.findViewById(R.id.im_appqrpic);
        tv_appname.setText(appInfo.getName() + " 版本:" + appInfo.getVersion());
        tv_share_text = contentView.findViewById(R.id.tv_share_text);
        tv_app_info = contentView.findViewById(R.id.tv_appinfo);
        tv_share_image = contentView.findViewById(R.id.tv_share_image);
        tv_copy = contentView.findViewById(R.id.tv_copy);
        tv_update = contentView.findViewById(R.id.tv_updatelog);
        // Before loaddata succeeds this is null. updateUi sets it again later.
        tv_update.setText(updatetext);
        bt_cancel = contentView.findViewById(R.id.bt_cancel);
        bt_download = contentView.findViewById(R.id.bt_update);
        progressBar = contentView.findViewById(R.id.progressBar);
        iv_back = contentView.findViewById(R.id.im_back);
        back = contentView.findViewById(R.id.back);
        bt_close = contentView.findViewById(R.id.bt_close);
        bt_close.setOnClickListener(v -> dismiss());
        bt_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        bt_download.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                downApp();
            }
        });

        tv_share_text.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the share text to the clipboard, then opens the system share sheet with
                // the same text.
                ClipboardUtil.setClip(getContext(), shareText);
                Intent shareTextIntent = IntentUtils.getShareTextIntent(shareText);
                getContext().startActivity(shareTextIntent);

            }
        });
        tv_share_image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves the QR code as a JPEG named after the app under the share folder, then
                // shares the text together with that file. If saving fails, nothing is shared.
                String path = Constants.sharepath + File.separator + appInfo.getName() + ".jpg";
                if (ImageUtils.save(sacncodebitmap, path, Bitmap.CompressFormat.JPEG)) {

                    Intent shareImageIntent = IntentUtils.getShareTextImageIntent(shareText, path);
                    getContext().startActivity(shareImageIntent);
                } else {
                    ToastUtils.showLong("保存图片失败");
                }
            }
        });
        tv_copy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies only the bare link, not the full share text.
                ClipboardUtil.setClip(getContext(), downloadurl);
                ToastUtils.showLong("下载链接已经复制");
            }
        });

        if (appInfo.getBack() != null) {


            // A background image is loaded only when back starts with "http". Otherwise iv_back
            // keeps its layout default.
            if (appInfo.getBack().startsWith("http")) {
                iv_back.setVisibility(VISIBLE);
                Glide.with(back).load(appInfo.getBack()).into(iv_back);

            }
        }

        // Shows the version name of the running app, not of the package being updated.
        tv_app_info.setText("当前版本号:" + AppUtils.getAppVersionName());

        // 强制更新
        if (appInfo.isIsforce()) {
            // Forced and newer: cancel stops responding. The download starts here only if the link
            // came from the constructor. A fetched link starts it in loaddata's callback instead.
            if (appInfo.getVersioni() > AppUtils.getAppVersionCode(appInfo.getPkg())) {
                bt_cancel.setClickable(false);
                if (!TextUtils.isEmpty(downloadurl)) {
                    forcestarted = true;
                    downApp();
                }
            }
        }
        // Fills in the QR code and notes when the link is already known.
        updateUi();

    }

    private void updateUi() {
        // With no link yet this only logs. The views keep their defaults until loaddata succeeds
        // and calls this again.
        if (TextUtils.isEmpty(downloadurl)) {
            LogUtils.d("apppkg", "下载" + downloadurl);
        } else {
            im_appqrpic.setImageBitmap(sacncodebitmap);
            tv_update.setText(updatetext);
        }

    }

    /**
     * Starts the download into a file named from the app name and version. For example, name "A"
     * and version "1.2" give "A_1.2.apk" under appfilepath. Progress values feed the bar, and
     * completion opens the installer.
     */
    private void downApp() {
        progressBar.setVisibility(VISIBLE);
        progressBar.setProgress(0);
        String fileName = appInfo.getName() + "_" + appInfo.getVersion() + ".apk";
        // The child starts with a separator, but java.io.File still resolves it under appfilepath.
        File saveFile = new File(Constants.appfilepath, File.separator + fileName);
        // observeOn moves every callback to the main thread, so the progress bar and toasts are
        // touched there.
        DownloadManager.getInstance().download(downloadurl, saveFile.getPath()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer integer) {
                // Each emitted value goes straight into the bar, so values are expected in the
                // bar's range.
                progressBar.setProgress(integer);
            }

            @Override
            public void onError(Throwable e) {
                // Hides the bar and shows a toast. Tapping download again starts a new attempt.
                progressBar.setVisibility(GONE);
                ToastUtils.showLong("下载失败");
            }

            @Override
            public void onComplete() {
                ToastUtils.showLong("下载完成即将跳转到安装界面\n下载到地址：" + saveFile.getParent());
                AppUtils.installApp(saveFile);
                // After the installer is launched, posts the auto-install script event with no
                // payload.
                EventBus.getDefault().post(new ScriptEvent(EventMessage.ACTION_SCRIPT_AUTOINSTALL, null));
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_app_share;
    }
}
