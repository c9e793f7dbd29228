package com.privatra.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lxj.xpopup.XPopup;
import com.privatra.config.AppConfigManager;
import com.privatra.config.UserManager;
import com.privatra.config.bean.config.ArticlesItem;
import com.privatra.ui.webview.BaseWebActivity;
import com.privatra.widget.reward.RewardPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 应用里常用的对话框。
 */
public class DialogUtils {

    /**
     * 权限说明对话框的结果。
     */
    public interface PermissionRequsetResultListener {
        void onGrand(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);

        void onCancel();

        void onDismiss();
    }

    public interface ConfirmOrCancelListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * 显示对话框；不是从 Activity 创建的对话框（例如在服务里）作为悬浮窗显示。在主线程显示。
     */
    public static <T extends MaterialDialog> T showDialog(final T dialog) {
        Context context = dialog.getContext();
        if (!isActivityContext(context) && dialog.getWindow() != null) {
            int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_PHONE;
            dialog.getWindow().setType(type);
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.show();
            }
        });
        return dialog;
    }

    /**
     * 同 {@link #showDialog}。
     */
    public static <T extends MaterialDialog> T show(T dialog) {
        return showDialog(dialog);
    }

    private static boolean isActivityContext(Context context) {
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof Activity) {
                return true;
            }
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return false;
    }

    private static Context activityOr(Context context) {
        if (context instanceof Activity) {
            return context;
        }
        Activity top = ActivityUtils.getTopActivity();
        return top != null ? top : context;
    }

    /**
     * 一条消息和“复制”“确定”两个按钮。
     */
    public static void materdialgalt(Context context, final String text) {
        showDialog(new MaterialDialog.Builder(activityOr(context))
                .content(text)
                .positiveText("确定")
                .neutralText("复制")
                .onNeutral((dialog, which) -> {
                    ClipboardUtil.setClip(text);
                    ToastUtils.showShort("已复制");
                })
                .build());
    }

    /**
     * 扫到一个网址：可以打开、复制或取消。
     */
    public static void showUrlDialog(final String url) {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            IntentUtils.browse(url);
            return;
        }
        showDialog(new MaterialDialog.Builder(activity)
                .title("打开网址")
                .content(url)
                .positiveText("打开")
                .negativeText("取消")
                .neutralText("复制")
                .onPositive((dialog, which) -> IntentUtils.browse(url))
                .onNeutral((dialog, which) -> {
                    ClipboardUtil.setClip(url);
                    ToastUtils.showShort("已复制");
                })
                .build());
    }

    /**
     * 说明需要悬浮窗权限，确认后由调用方去申请。
     */
    public static void showTitleDialog(Context context, final ConfirmOrCancelListener listener) {
        showDialog(new MaterialDialog.Builder(activityOr(context))
                .title("权限提醒")
                .content("此功能需要悬浮窗权限，是否前往开启？")
                .positiveText("去开启")
                .negativeText("取消")
                .onPositive((dialog, which) -> {
                    if (listener != null) listener.onConfirm();
                })
                .onNegative((dialog, which) -> {
                    if (listener != null) listener.onCancel();
                })
                .build());
    }

    public static void showPermissionDialog(Context context, String key, String title, String content,
                                            String[] permissions, PermissionRequsetResultListener listener) {
        showPermissionDialog(context, key, title, content, Arrays.asList(permissions), listener);
    }

    /**
     * 先说明为什么要这些权限，用户点“开始授权”后再向系统申请。
     *
     * @param key 这次申请的名字，只用于日志
     */
    public static void showPermissionDialog(Context context, final String key, String title, String content,
                                            final List<String> permissions, final PermissionRequsetResultListener listener) {
        com.blankj.utilcode.util.LogUtils.d("permissiondialog", key, permissions);
        showDialog(new MaterialDialog.Builder(activityOr(context))
                .title(title == null ? "" : title)
                .content(content == null ? "" : content)
                .positiveText("开始授权")
                .negativeText("取消")
                .cancelable(false)
                .onPositive((dialog, which) -> com.blankj.utilcode.util.PermissionUtils
                        .permission(permissions.toArray(new String[0]))
                        .callback(new com.blankj.utilcode.util.PermissionUtils.FullCallback() {
                            @Override
                            public void onGranted(List<String> permissionsGranted) {
                                if (listener != null) listener.onGrand(permissionsGranted);
                            }

                            @Override
                            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                                if (listener != null) listener.onDenied(permissionsDeniedForever, permissionsDenied);
                            }
                        }).request())
                .onNegative((dialog, which) -> {
                    if (listener != null) listener.onCancel();
                })
                .dismissListener(dialog -> {
                    if (listener != null) listener.onDismiss();
                })
                .build());
    }

    public static void showRewardPopup(Context context) {
        showRewardPopup(context, null);
    }

    /**
     * 签到领奖弹窗。
     */
    public static void showRewardPopup(Context context, RewardPopup.SignCallback signCallback) {
        Context c = activityOr(context);
        new XPopup.Builder(c).asCustom(new RewardPopup(c, signCallback)).show();
    }

    /**
     * 填写邀请码，确定后接受邀请。
     */
    public static void showUserInviteCodeEdit(Context context) {
        showDialog(new MaterialDialog.Builder(activityOr(context))
                .title("填写邀请码")
                .inputType(InputType.TYPE_CLASS_TEXT)
                .input("请输入邀请码", null, false, (dialog, input) -> {
                    String code = input.toString().trim();
                    if (!TextUtils.isEmpty(code)) {
                        UserManager.getInstance().currentacceptInvite(code, true);
                    }
                })
                .positiveText("确定")
                .negativeText("取消")
                .build());
    }

    /**
     * 支付宝红包：复制配置里的红包口令并打开支付宝。
     */
    public static void showAlipayRewardPopup(Context context) {
        final String code = AppConfigManager.INSTANCE.getKeyValue("alipayreward");
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("暂无支付宝红包");
            return;
        }
        showDialog(new MaterialDialog.Builder(activityOr(context))
                .title("支付宝红包")
                .content("红包口令：" + code + "\n复制口令后打开支付宝搜索领取")
                .positiveText("复制并打开支付宝")
                .negativeText("取消")
                .onPositive((dialog, which) -> {
                    ClipboardUtil.setClip(code);
                    Intent intent = Utils.getLaunchIntent("com.eg.android.AlipayGphone");
                    if (intent == null) {
                        ToastUtils.showShort("口令已复制，未安装支付宝");
                    } else {
                        com.blankj.utilcode.util.Utils.getApp().startActivity(intent);
                    }
                })
                .build());
    }

    /**
     * 从底部弹出的文章摘要，有正文时可以打开全文。
     */
    public static void showBottomArticle(Context context, final ArticlesItem articlesItem) {
        final Context c = activityOr(context);
        BottomSheetDialog dialog = new BottomSheetDialog(c);
        LinearLayout layout = new LinearLayout(c);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * c.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(c);
        title.setText(articlesItem.getTitle());
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView summary = new TextView(c);
        summary.setText(articlesItem.getSummary());
        summary.setPadding(0, padding, 0, padding);
        layout.addView(summary, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (!TextUtils.isEmpty(articlesItem.getContent())) {
            TextView more = new TextView(c);
            more.setText("查看全文");
            more.setGravity(Gravity.END);
            more.setOnClickListener(v -> {
                dialog.dismiss();
                BaseWebActivity.browerurl(c, articlesItem.getTitle(), articlesItem.getContent(), false);
            });
            layout.addView(more, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        dialog.setContentView(layout);
        dialog.show();
    }

    private static class Utils {
        static Intent getLaunchIntent(String packageName) {
            Intent intent = com.blankj.utilcode.util.Utils.getApp().getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            return intent;
        }
    }
}
