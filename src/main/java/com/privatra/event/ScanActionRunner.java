/*
 * Turns text decoded from a QR code into an action, and starts the scanner. handlerscanresult
 * tests the text against a fixed chain of markers and prefixes, and the first match wins: it opens
 * a card activation, posts an EventBus message, routes with ARouter, opens a URL, or shows the
 * text in a copy dialog. scan asks for the camera permission before opening CustomCaptureActivity,
 * and a result starting with "scan" leads into a new capture.
 */
package com.privatra.event;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.privatra.bmob.data.CardUtils;
import com.privatra.bmob.data.usermake.Card;
import com.privatra.constant.AndroidJsHandler;
import com.privatra.ui.scan.CustomCaptureActivity;
import com.privatra.utils.ClipboardUtil;
import com.privatra.utils.DialogUtils;
import com.privatra.utils.IntentUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import org.greenrobot.eventbus.EventBus;

public class ScanActionRunner {
    public static final int time= 1;

    /**
     * Null or empty text only raises a dialog. The AndroidJsHandler fallback at the end runs only
     * when no earlier branch matched.
     */
    public static void handlerscanresult(Context context, int requestscode, String result){
        final String appname =AppUtils.getAppName();
        if(TextUtils.isEmpty(result)){
            materdialgalt(context,"二维码扫描返回结果为空");
            return;
        }
        // The card test uses contains, so it wins over every prefix below; the marker must start
        // with this app's own name.
        if(result.contains(appname+"激活卡密：") && result.contains("卡号：")){
            // +3 skips the three characters of 卡号：, and the id is the next eight characters, e.g.
            // "…卡号：AB12CD34…" gives AB12CD34.
            int index = result.indexOf("卡号：")+3;
            String id = result.substring(index,index+8);
            // Stays null without 激活码：; otherwise it is the six characters after that
            // four-character marker.
            String code = null;
            if(result.contains("激活码：")){
                index = result.indexOf("激活码：")+4;
               code = result.substring(index,index+6);
            }
            Card card = new Card();
            card.setObjectId(id);
            card.setCode(code);
            CardUtils.showJihuoCard(context,card);
            return;
        }

        else if(result.startsWith("scriptname:")){
            // A plain post reaches only subscribers already registered; the import and debug
            // messages below use postSticky, so EventBus keeps them for a subscriber that
            // registers later.
            EventBus.getDefault().post(new EventMessage.ScriptEventMessage(400,result));
            return;
        }

        else if(result.startsWith("js:")){
            // The handler's boolean result is ignored here, unlike in the final fallback.
            String s=result.substring(3);
            AndroidJsHandler.handlerMessage(s);
            return;
        }

        else if(result.startsWith("http://")|| result.startsWith("https://")){
            DialogUtils.showUrlDialog(result);
            return;
        }

        else if(result.startsWith("userid:")){
            ToastUtils.showLong("朋友圈功能暂未开通");
            return;
        }

        else if(result.startsWith("importscrit:")){
            // substring(12) drops exactly "importscrit:"; "importscripttag:" differs at its
            // eleventh character, so it falls through to the next check.
            EventBus.getDefault().postSticky(new EventMessage.ScriptEventMessage(501, result.substring(12)));
            return;
        }
        else if(result.startsWith("importscripttag:")){
            EventBus.getDefault().postSticky(new EventMessage.ScriptEventMessage(500, result.substring(16)));
            return;
        }
        else if (result.startsWith("setpushtag:")) {
            // 不做处理
            return;

        }

        else if(result.startsWith("closedebug:")){
            // Sends code 416 with a null payload.
            EventBus.getDefault().postSticky(new EventMessage.ScriptEventMessage(416, null));
            return;
        }
        else if(result.startsWith("debugip:")){
            EventBus.getDefault().postSticky(new EventMessage.ScriptEventMessage(415,result.substring(8)));
            return;
        }

        else if(result.startsWith("opensettings")){
            // There is no colon here: substring(12) removes the twelve letters of "opensettings"
            // and uses the rest as the ARouter path.
            ARouter.getInstance().build(result.substring(12)).navigation();
            return;
        }
        else if(result.startsWith("opendevelop:")){
            ARouter.getInstance().build("/script/develop").navigation();
            return;
        }

        else if(result.startsWith("openuiurl:")){
            ARouter.getInstance().build(result.substring(10)).navigation();
            return;
        }
        else if(result.startsWith("openweb:")){
            IntentUtils.browse(result.substring(8));
            return;
        }
        else if(result.startsWith("/")){
            // Text starting with "/" is used whole as an ARouter path.
            ARouter.getInstance().build(result).navigation();
            return;
        }
        else if(result.startsWith("action:") || result.startsWith("actionname:")){
            // 不做处理
            return;
        }
        else if(result.startsWith("scan")){
            // This branch has no return, but nothing runs after it in the method.
            scan(context,-1);
        }
        else if(!AndroidJsHandler.handlerMessage(result)){
            materdialgalt(context,result);
        }

    }


    /**
     * The dialog's only button, the negative "复制", copies the shown text.
     */
    public static void materdialgalt(Context context,String altcontent){
        new MaterialDialog.Builder(context).content(altcontent).title("二维码扫描结果")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        ClipboardUtil.setClip(altcontent);
                    }
                }).negativeText("复制").show();
    }

    public static void showScanResult(Context context, String message){
        // The message is copied before the popup shows, so the clipboard holds it even without
        // confirming; confirming copies it again and adds a toast.
        ClipboardUtil.setClip(message);
        new XPopup.Builder(context)
                .asConfirm("扫描结果", message, "复制结果", "确定", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        ClipboardUtil.setClip(message);
                        ToastUtils.showLong("已经复制到了剪贴板");
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                }, true)
                .show();

    }

    public static void scan(Context context, int requestcode){

        PermissionUtils permissionUtils = PermissionUtils.permission(PermissionConstants.getPermissions("CAMERA"));
        permissionUtils.callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                // requestcode travels as the key_request_action extra; handlerscanresult passes
                // -1.
                context.startActivity(new Intent(context, CustomCaptureActivity.class)
                        .putExtra("key_request_action",requestcode));
            }

            @Override
            public void onDenied() {
                new MaterialDialog.Builder(context).content("您刚刚拒绝了应用获取相机使用权限，应用中依赖相机权限的功能将无法继续使用，若您想重新获取相机权限，请点击重新获取，否则点击关闭此对话框！")
                        .title("相机权限未获取提醒").positiveText("重新获取").negativeText("关闭")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // Retrying repeats the whole request, and each denial shows this
                                // dialog again, so retries are unlimited.
                                scan(context,requestcode);
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .show();

            }
        }).request();

    }


}
