/*
 * Scans QR codes from the camera or from gallery images and posts each decoded text on the default
 * EventBus, tagged with the request action the caller passed in. onCreate reads the title, request
 * action and continuous flag from the intent, then configures the capture helper in initscan once
 * camera permission is held. Camera results arrive through onResultCallback and go out as
 * ScanResult events. Image results go through background parse tasks and go out as EventMessage
 * events. The album path, onClick, asks for storage permission before opening the picker, and a
 * successful image decode closes the activity after posting.
 */
package com.privatra.ui.scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.privatra.autotools.R;
import com.privatra.autotools.core.pictrueselector.GlideEngine;
import com.privatra.autotools.core.zxing.CaptureActivity;
import com.privatra.autotools.core.zxing.DecodeFormatManager;
import com.privatra.autotools.core.zxing.camera.FrontLightMode;
import com.privatra.autotools.core.zxing.util.CodeUtils;
import com.privatra.event.EventMessage;
import com.privatra.event.ScanResult;
import com.privatra.utils.UriUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CustomCaptureActivity extends CaptureActivity {

    /**
     * Request code matched in onActivityResult to send a returned image intent to
     * parsePhoto(Intent).
     */
    public static final int REQUEST_CODE_PHOTO = 2;
    public static final String KEY_IS_CONTINUOUS = "key_iscontinuous";
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_REQUEST_ACTION = "key_request_action";//请求数据操作

    /**
     * When true, camera results are posted and toasted but the activity stays open for more scans;
     * when false the first result finishes it. It is read in onCreate before initscan hands it to
     * the capture helper.
     */
    private boolean isContinuousScan = false;
    private String title;
    /**
     * Action code copied into every ScanResult and EventMessage this activity posts; it defaults
     * to 70 when the intent has no such extra.
     */
    private int REQUEST_ACTION;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getIntent().getStringExtra(KEY_TITLE);
        if (title != null) {
            setToolbarTitle(title);
        } else {
            setToolbarTitle("二维码扫描");
        }
        REQUEST_ACTION = getIntent().getIntExtra(KEY_REQUEST_ACTION, 70);
        isContinuousScan = getIntent().getBooleanExtra(KEY_IS_CONTINUOUS, false);
        // With camera permission already held the helper is set up at once; otherwise it is set up
        // only from the grant callback, and on denial only a toast is shown and initscan never
        // runs.
        if (PermissionUtils.isGranted(PermissionConstants.getPermissions(PermissionConstants.CAMERA))) {
            initscan();
        } else {
            PermissionUtils.permission(PermissionConstants.getPermissions(PermissionConstants.CAMERA)).callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(List<String> permissionsGranted) {
                    initscan();
                }

                @Override
                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                    ToastUtils.getDefaultMaker();
                    ToastUtils.showLong(R.string.text_permission_alter_scan_failed);
                }
            }).request();
        }

    }

    /**
     * Must run after the extras are read, because continuousScan takes the isContinuousScan value
     * set in onCreate. It decodes QR formats only, allows vertical codes and inverted luminance,
     * vibrates without a beep, and passes 45 and 100 lux as the too-dark and bright-enough
     * thresholds for the automatic front light.
     */
    private void initscan() {
        getCaptureHelper()
                .playBeep(false)
                .vibrate(true)
                .supportVerticalCode(true)
                .decodeFormats(DecodeFormatManager.QR_CODE_FORMATS)
                .frontLightMode(FrontLightMode.AUTO)
                .tooDarkLux(45f)
                .brightEnoughLux(100f)
                .continuousScan(isContinuousScan)
                .supportLuminanceInvert(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.custom_capture_activity;
    }

    /**
     * Both branches post a ScanResult with the same action and return true; they differ only in
     * whether the activity stays open with a toast or finishes.
     */
    @Override
    public boolean onResultCallback(String result) {
        if (isContinuousScan) {
            EventBus.getDefault().post(new ScanResult(REQUEST_ACTION, result));
            ToastUtils.showShort(result);
        } else {
            EventBus.getDefault().post(new ScanResult(REQUEST_ACTION, result));
            finish();
        }
        return true;
    }

    /**
     * Opens the image picker in single-selection mode with cropping enabled and hands the chosen
     * media to onResult.
     */
    private void startPhotoCode() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.scanstyle)
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)
                .isWeChatStyle(true)
                .isCamera(true)
                .isZoomAnim(true)
                .isGif(true)
                .previewImage(true)
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(true)
                .showCropFrame(true)
                .showCropGrid(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .isDragFrame(true)
                .hideBottomControls(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // A single item is decoded from its cropped path (getCutPath); any other
                        // count is decoded from the original path (getPath) of every item.
                        if (result.size() == 1) {
                            parsePhoto(result.get(0).getCutPath());
                        } else {
                            parseImgs(result);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }

                });
    }

    /**
     * Decodes each image on a cached background thread and joins the texts, each preceded by a
     * newline, so codes A and B give a newline, A, a newline, B. The joined text is then toasted,
     * posted as one EventMessage, and the activity finishes.
     */
    private void parseImgs(final List<LocalMedia> result) {
        ThreadUtils.executeByCached(new ThreadUtils.Task<String>() {


            @Override
            public String doInBackground() throws Throwable {
                String txt = "";
                for (int i = 0; i < result.size(); i++) {
                    txt += "\n" + CodeUtils.parseCode(result.get(i).getPath());
                }
                return txt;
            }

            @Override
            public void onSuccess(final String result) {
                // runOnUiThread keeps the toast, the post and finish on the main thread, whatever
                // thread delivers onSuccess.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(result);
                        EventBus.getDefault().post(new EventMessage(REQUEST_ACTION, result));
                        finish();
                    }
                });
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries an intent is handled; a cancelled pick or null
        // data is ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE_PHOTO:
                    parsePhoto(data);
                    break;
            }
        }
    }

    /**
     * Decodes one image file off the main thread. On success the text is toasted and posted as an
     * EventMessage with REQUEST_ACTION, and the activity finishes.
     */
    private void parsePhoto(final String imgpath) {
        ThreadUtils.executeByCached(new ThreadUtils.Task<String>() {
            @Override
            public String doInBackground() throws Throwable {
                return CodeUtils.parseCode(imgpath);
            }

            @Override
            public void onSuccess(final String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(result);
                        EventBus.getDefault().post(new EventMessage(REQUEST_ACTION, result));
                        finish();
                    }
                });
            }

            @Override
            public void onCancel() {

            }

            // A failed decode is ignored: nothing is posted and the activity stays open.
            @Override
            public void onFail(Throwable t) {

            }
        });
    }

    /**
     * 处理选择的照片的地址
     *
     * @param data
     */
    private void parsePhoto(Intent data) {
        // The picked image's Uri is resolved to a file path first; if no path can be resolved,
        // nothing is decoded and the activity stays open.
        final String path = UriUtils.getImagePath(this, data);
        if (TextUtils.isEmpty(path)) {
            return;
        }
        ThreadUtils.executeByCached(new ThreadUtils.Task<String>() {
            @Override
            public String doInBackground() throws Throwable {
                //异步解析
                return CodeUtils.parseCode(path);
            }

            @Override
            public void onSuccess(final String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(result);
                        EventBus.getDefault().post(new EventMessage(REQUEST_ACTION, result));
                        finish();
                    }
                });
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {

            }
        });

    }

    /**
     * Reacts only to the album button, R.id.ivAlbum. The gallery opens only after storage
     * permission is granted; otherwise a toast is shown.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivAlbum) {
            //从相册
            PermissionUtils.permission(PermissionConstants.getPermissions(PermissionConstants.STORAGE)).callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    startPhotoCode();
                }

                @Override
                public void onDenied() {
                    ToastUtils.showShort(R.string.text_after_allow_permission_select_picture);
                }
            }).request();

        }
    }
}
