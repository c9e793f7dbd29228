/*
 * Turns app action codes, config strings and scanned QR payloads into UI actions: popups, route
 * navigation, web pages, jumps into other apps, script events and floating windows. runeventid
 * switches on integer EventMessage codes and runeventname on string names. runAppEvent routes a
 * single action string by prefix to runeventname, to an EventBus ScriptEvent, or to ARouter with
 * extras parsed from the string. handlerscanresult dispatches scanner output by prefix, and
 * several functions here build the QR payloads it later reads ('invitecode:', 'debugip:',
 * 'sharefile:', 'openwebcontrol:'). Most functions read shared config through AppConfigManager,
 * UserManager and Pref, and many look up the current top activity at call time rather than taking
 * one from the caller.
 */
@file:JvmName("AppActionRunner")

package com.privatra.event

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.privatra.advice.AdviceManager
import com.privatra.automator.accessibility.AccessibilityService
import com.privatra.autotools.R
import com.privatra.autotools.core.debug.client.DebugClientService
import com.privatra.autotools.core.dialog.xpopup.EmptyBottomPopupView
import com.privatra.autotools.core.floatmenu.FloatyWindowManger
import com.privatra.autotools.core.pictrueselector.GlideEngine
import com.privatra.autotools.core.script.Scripts
import com.privatra.autotools.core.socketio.SocketIoManager
import com.privatra.autotools.core.voicecontrol.VoiceControlConfigPopup
import com.privatra.autotools.core.widget.LocalTagConfigView
import com.privatra.autotools.core.widget.ScriptPermissionPopup
import com.privatra.config.AndroidJsApiService
import com.privatra.config.AppConfigManager
import com.privatra.config.UserManager
import com.privatra.config.bean.CardUtils
import com.privatra.config.bean.charge.Card
import com.privatra.config.bean.config.App
import com.privatra.config.bean.config.AppPermission
import com.privatra.config.bean.config.ArticlesItem
import com.privatra.config.bean.config.Script
import com.privatra.constant.Constants
import com.privatra.constant.Pref
import com.privatra.ui.scan.CustomCaptureActivity
import com.privatra.ui.shortcut.ShortcutIconSelectActivity
import com.privatra.ui.webview.BaseWebActivity
import com.privatra.utils.Callback
import com.privatra.utils.ClipboardUtil
import com.privatra.utils.DialogUtils
import com.privatra.utils.GlideUtils
import com.privatra.utils.IntentUtils
import com.privatra.utils.MD5
import com.privatra.widget.ScaleImage
import com.privatra.widget.app.TitleQrCodePopup
import com.privatra.widget.popup.AppInviteConfigListSelectPopup
import com.privatra.widget.popup.AppPermissionPopup
import com.privatra.widget.popup.ScriptPopup
import com.privatra.widget.popup.ScriptVideoPopup
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.interfaces.XPopupImageLoader
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.OnInvokeView

import java.io.File

import org.greenrobot.eventbus.EventBus

// app内部的一些点击事件

/***
 * 方法降低活动耦合
 * @param context
 * @param event
 * @return
 */
fun runeventid(context: Context = Utils.getApp(), event: Int): Boolean {
    // Returns true for every listed code, including the branches that stop early because a config
    // value is empty. It returns false only for unknown codes, so a caller can tell whether this
    // dispatcher handled the event.
    when (event) {
        EventMessage.ACTION_USER_SIGN -> DialogUtils.showRewardPopup(context)
        EventMessage.ACTION_APP_SHOW_SCRIPT_PERMISSION_PREF -> {
            // The popup is built on the top activity, not on the passed context, and only while
            // the app is in the foreground; otherwise the event is consumed and nothing is shown.
            if (AppUtils.isAppForeground()) {
                val topActivity = ActivityUtils.getTopActivity()
                XPopup.Builder(topActivity).asCustom(ScriptPermissionPopup(topActivity)).show()
            }
        }
        EventMessage.ACTION_ACTIVITY_ORDER_DOUYIN -> {
            // The config value is either one account or several entries joined by '|'. An empty or
            // missing value ends the handler with true and shows no UI.
            val douyins = AppConfigManager.getKeyValue("douyin")
            if (TextUtils.isEmpty(douyins)) {
                return true
            }
            // With '|' the user picks one entry from a bottom list; without it, the whole value is
            // used directly as the account.
            if (douyins!!.contains("|")) {
                val douyinarray = douyins.split("|")
                XPopup.Builder(context).asBottomList("抖音关注", douyinarray.toTypedArray(), object : OnSelectListener {
                    override fun onSelect(position: Int, text: String) {
                        // Entry text is 'label：account' with a full-width colon, and everything
                        // after the first such colon is the account. Example: 'Main：abc123' gives
                        // 'abc123'. With no colon, indexOf returns -1, so substring(0) keeps the
                        // whole text.
                        val index = text.indexOf("：")
                        val stringuser = text.substring(index + 1)
                        // When the jump into the other app fails, the account is copied to the
                        // clipboard and a green toast tells the user instead.
                        if (!IntentUtils.goDouyinUserPage(stringuser)) {
                            ClipboardUtil.setClip(stringuser)
                            ToastUtils.make().setBgColor(Color.GREEN).setTextColor(Color.WHITE).show("已复制抖音号到剪贴板")
                        }
                    }
                }
                ).show()
            } else {
                if (!IntentUtils.goDouyinUserPage(douyins)) {
                    ClipboardUtil.setClip(douyins)
                    ToastUtils.make().setBgColor(Color.GREEN).setTextColor(Color.WHITE).show("已复制抖音号到剪贴板")
                }
            }
        }

        EventMessage.ACTION_ADVICE_SHOW_CHAPING -> {
            // The interstitial needs a real Activity, so a context that does not resolve to one
            // (such as the application default) makes this a no-op.
            if (ActivityUtils.getActivityByContext(context) != null) {
                AdviceManager.getInstance().showInterstial(ActivityUtils.getActivityByContext(context), null)
            }
        }
        // The activity check only decides whether the call happens; the reward video is still
        // given the original context.
        EventMessage.ACTION_ADVICE_SHOW_CHAPING_FULLVIDEO -> if (ActivityUtils.getActivityByContext(context) != null) {
            AdviceManager.getInstance().showRewardVideoAd(context, null)
        }
        EventMessage.ACTION_ADVICE_SHOW_REWARDVIDEO_DOUBLE_COIN -> AdviceManager.getInstance().showRewardVideoAd(context, null)
        EventMessage.ACTION_ADVICE_SHOW_REWARDVIDEO_LUCK -> AdviceManager.getInstance().showRewardVideoAd(context, null)

        EventMessage.ACTION_ACTIVITY_BAIDU_CPU_VIDEO -> ARouter.getInstance().build("/common/baiducpuvideo").navigation()
        EventMessage.ACTION_ACTIVITY_BAIDU_CPU_URL -> {
            // Falls back to AppConfigManager.appconfig when getAppConfig() returns null, the same
            // pattern the agreement pages below use.
            val baidu = (AppConfigManager.getAppConfig() ?: AppConfigManager.appconfig).advice.baidu
            BaseWebActivity.browerurl(context, "资讯", baidu.cpuurl)
        }
        EventMessage.ACTION_ACTIVITY_ORDER_KUAISHOU -> {
            // Same single-value or '|'-list handling as the 'douyin' key above, but it calls
            // goKuaiShowUserPage and shows its own toast text.
            val douyins = AppConfigManager.getKeyValue("kuaishou")
            if (TextUtils.isEmpty(douyins)) {
                return true
            }
            if (douyins!!.contains("|")) {
                val douyinarray = douyins.split("|")
                XPopup.Builder(context).asBottomList("快手关注", douyinarray.toTypedArray(), object : OnSelectListener {
                    override fun onSelect(position: Int, text: String) {
                        val index = text.indexOf("：")
                        val stringuser = text.substring(index + 1)
                        if (!IntentUtils.goKuaiShowUserPage(stringuser)) {
                            ClipboardUtil.setClip(stringuser)
                            ToastUtils.make().setBgColor(Color.GREEN).setTextColor(Color.WHITE).show("已复制快手号到剪贴板")
                        }
                    }
                }
                ).show()
            } else {
                if (!IntentUtils.goKuaiShowUserPage(douyins)) {
                    ClipboardUtil.setClip(douyins)
                    ToastUtils.make().setBgColor(Color.GREEN).setTextColor(Color.WHITE).show("已复制快手号到剪贴板")
                }
            }
        }
        EventMessage.ACTION_ACTIVITY_REWARD_USER_INVITE -> UserManager.getInstance().showUserInviteCodeEdit(context)
        EventMessage.ACTION_ACTIVITY_SHAREAPP -> AppConfigManager.shareapp()
        EventMessage.ACTION_ACTIVITY_ALIPAY_REWARD -> DialogUtils.showAlipayRewardPopup(context)
        EventMessage.ACTION_ACTIVITY_JOIN_GROUP_QQ -> {
            // Same parsing as above: an entry 'label：number' yields the group number after the
            // full-width colon, which is copied when joinQQGroup returns false.
            val qqgroup = AppConfigManager.getKeyValue("qqgroup")
            if (TextUtils.isEmpty(qqgroup)) {
                return true
            }
            if (qqgroup!!.contains("|")) {
                val qqgrouparray = qqgroup.split("|")
                XPopup.Builder(context).asBottomList("入群互动", qqgrouparray.toTypedArray(), OnSelectListener { position, text ->
                    val index = text.indexOf("：")
                    val stringgroup = text.substring(index + 1)
                    if (!IntentUtils.joinQQGroup(stringgroup)) {
                        ClipboardUtil.setClip(stringgroup)
                        ToastUtils.make().setBgColor(Color.GREEN).setTextColor(Color.WHITE).show("未安装QQ，已经复制QQ群号")
                    }
                }).show()
            } else {
                if (!IntentUtils.joinQQGroup(qqgroup)) {
                    ClipboardUtil.setClip(qqgroup)
                    ToastUtils.make().setBgColor(Color.GREEN).setTextColor(Color.WHITE).show("未安装QQ，已经复制QQ群号")
                }
            }
        }
        // The feedback and suggestion codes open the same page.
        EventMessage.ACTION_ACTIVITY_FACKBACK -> browerfeedback(context)
        EventMessage.ACTION_ACTIVITY_SUGGEST -> browerfeedback(context)
        EventMessage.ACTION_ACTIVITY_USER_AGREEMENT -> broweruseragreement(context)
        EventMessage.ACTION_ACTIVITY_PRIVACY_AGREEMENT -> browerprivacypolicy(context)
        EventMessage.ACTION_ACTIVITY_APP_PERMISSION -> XPopup.Builder(context).asCustom(AppPermissionPopup(context)).show()
        // The channel comes from Pref.getChannel, given the config channel as its argument; the
        // final true is passed through to updateApp.
        EventMessage.ACTION_ACTIVITY_APP_UPDATA_CHECK -> AppConfigManager.updateApp(context, Pref.getChannel(AppConfigManager.appconfig.channel), Constants.appversion, true)
        // Agent join is delegated to a script run by name, with no extra arguments.
        EventMessage.ACTION_ACTIVITY_APP_AGENT_JOIN -> Scripts.runstring("scriptname:appagentjoin", null, null)
        else -> return false
    }
    return true
}

fun browerprivacypolicy(context: Context) {
    val title=context.getString(R.string.text_user_privacy)
    // The page URL is the privacy field of the live config, or of the cached appconfig when
    // getAppConfig() returns null.
    BaseWebActivity.browerurl(context, title, (AppConfigManager.getAppConfig() ?: AppConfigManager.appconfig).privacy, false, false)
}

fun broweruseragreement(context: Context) {
    val title=context.getString(R.string.text_serviceagreement)
    // Uses the same config fallback; the service agreement reads the announce field.
    BaseWebActivity.browerurl(context,title, (AppConfigManager.getAppConfig() ?: AppConfigManager.appconfig).announce, false, false)
}

fun browerfeedback(context: Context) {
    // Uses the 'qqproducturl' config value when present, otherwise a fixed support page. The key
    // is looked up twice, once for the null test and once for use.
    BaseWebActivity.browerurl(context, "问题反馈", if (AppConfigManager.getKeyValue("qqproducturl") != null) AppConfigManager.getKeyValue("qqproducturl") else "https://support.qq.com/products/YOUR_PRODUCT_ID", false, true)
}
/**
 * Picks one way to show an article, in priority order. A non-empty summary opens a bottom dialog;
 * otherwise a script toasts the title and posts ACTION_SCRIPT_RUN; otherwise a video URL goes to
 * seeAppVideo; otherwise content starting with 'http' opens in the web activity. An article with
 * none of these does nothing.
 */
fun seeArticle(context: Context, articlesItem: ArticlesItem){
    if (!TextUtils.isEmpty(articlesItem.summary)) {
        DialogUtils.showBottomArticle(context, articlesItem)
    } else if (!TextUtils.isEmpty(articlesItem.script)) {
        ToastUtils.getDefaultMaker().show(articlesItem.title)
        EventBus.getDefault().post(ScriptEvent(EventMessage.ACTION_SCRIPT_RUN, articlesItem.script))
    } else {
        if (!TextUtils.isEmpty(articlesItem.videourl)) {
            seeAppVideo(context, articlesItem.title,articlesItem.videourl,articlesItem.script)
        } else if (!TextUtils.isEmpty(articlesItem.content)) {
            if (articlesItem.content.startsWith("http")) {
                BaseWebActivity.browerurl(context, articlesItem.title, articlesItem.content, false)
            }
        }
    }
}

/**
 * Opens a script's video field by prefix. The 'douyinuser:', 'douyinvideo:', 'douyinliteuser:',
 * 'douyinlitevideo:', 'huoshanuser:', 'huoshanvideo:', 'kuaishouuser:' and 'kuaishouvideo:' forms
 * jump to the matching IntentUtils page and return its result. An 'http' URL shows
 * ScriptVideoPopup on the top activity; anything else returns false.
 */
fun seeScriptVideo(context: Context? = Utils.getApp(),script: Script): Boolean {
    val videourl=script.video
    if(videourl.startsWith("douyinuser:")){
        // replace removes every occurrence of the prefix, not only the leading one, and trim
        // strips surrounding spaces, so 'douyinuser: abc ' yields 'abc'.
        val douyinid=videourl.replace("douyinuser:","")
        return IntentUtils.goDouyinUserPage(douyinid.trim())
    }else if(videourl.startsWith("douyinvideo:")){
        val douyinurl=videourl.replace("douyinvideo:","")
        return IntentUtils.goDouyinVideoPage(douyinurl.trim())
    }else if(videourl.startsWith("douyinliteuser:")){
        val douyinid=videourl.replace("douyinliteuser:","")
        return IntentUtils.goDouyinLiteUserPage(douyinid.trim())
    }else if(videourl.startsWith("douyinlitevideo:")){
        val douyinurl=videourl.replace("douyinlitevideo:","")
        return IntentUtils.goDouyinLiteVideoPage(douyinurl.trim())
    }else if(videourl.startsWith("huoshanuser:")){
        val douyinid=videourl.replace("huoshanuser:","")
        return IntentUtils.goHuoshanUserPage(douyinid.trim())
    }else if(videourl.startsWith("huoshanvideo:")){
        val douyinurl=videourl.replace("huoshanvideo:","")
        return IntentUtils.goHuoShanVideoPage(douyinurl.trim())
    }else if(videourl.startsWith("kuaishouuser:")){
        val douyinid=videourl.replace("kuaishouuser:","")
        return IntentUtils.goKuaiShowUserPage(douyinid.trim())
    }else if(videourl.startsWith("kuaishouvideo:")){
        val douyinurl=videourl.replace("kuaishouvideo:","")
        return IntentUtils.goKuaiShowVideoPage(douyinurl.trim())
    }else if(videourl.startsWith("http")){
        val topActivity = ActivityUtils.getTopActivity()
        // Returns true for an http URL even when there is no top activity and nothing is shown.
        if(topActivity!=null) {
            XPopup.Builder(topActivity).asCustom(ScriptVideoPopup(topActivity,script)).show()
        }
        return true
    }
    return false
}
/**
 * Uses the same prefix table as seeScriptVideo, but takes a bare title, URL and optional script.
 * Its popup branch also accepts the path of an existing local file, which is how seeFile plays mp4
 * files.
 */
fun seeAppVideo(context: Context? = Utils.getApp(),videotitle:String,videourl:String,videoscript:String?): Boolean {
    if(videourl.startsWith("douyinuser:")){
         val douyinid=videourl.replace("douyinuser:","")
        return IntentUtils.goDouyinUserPage(douyinid.trim())
    }else if(videourl.startsWith("douyinvideo:")){
        val douyinurl=videourl.replace("douyinvideo:","")
        return IntentUtils.goDouyinVideoPage(douyinurl.trim())
    }else if(videourl.startsWith("douyinliteuser:")){
        val douyinid=videourl.replace("douyinliteuser:","")
        return IntentUtils.goDouyinLiteUserPage(douyinid.trim())
    }else if(videourl.startsWith("douyinlitevideo:")){
        val douyinurl=videourl.replace("douyinlitevideo:","")
        return IntentUtils.goDouyinLiteVideoPage(douyinurl.trim())
    }else if(videourl.startsWith("huoshanuser:")){
        val douyinid=videourl.replace("huoshanuser:","")
        return IntentUtils.goHuoshanUserPage(douyinid.trim())
    }else if(videourl.startsWith("huoshanvideo:")){
        val douyinurl=videourl.replace("huoshanvideo:","")
        return IntentUtils.goHuoShanVideoPage(douyinurl.trim())
    }else if(videourl.startsWith("kuaishouuser:")){
        val douyinid=videourl.replace("kuaishouuser:","")
        return IntentUtils.goKuaiShowUserPage(douyinid.trim())
    }else if(videourl.startsWith("kuaishouvideo:")){
        val douyinurl=videourl.replace("kuaishouvideo:","")
        return IntentUtils.goKuaiShowVideoPage(douyinurl.trim())
    }else if(videourl.startsWith("http")||FileUtils.isFileExists(videourl)){
        val topActivity = ActivityUtils.getTopActivity()
        if(topActivity!=null) {
            XPopup.Builder(topActivity).asCustom(ScriptVideoPopup(topActivity,videotitle,videourl,videoscript)).show()
        }
        return true
    }
    return false
}
/***
 * 方法降低活动耦合
 * @param context
 * @param event
 * @return
 */
fun runeventname(context: Context?, event: String, content: String?): Boolean {
    // Known names return true after acting; any other name returns false so the caller can tell it
    // was not handled.
    when (event) {
        /**
         * app点击相关回调，打开路由界面
         */
        "arouter" -> {
            // content is the route string parsed by aroutergourl. A null content navigates nowhere
            // but still counts as handled.
            aroutergourl(content)
        }
        "opendevelopfloat" -> FloatyWindowManger.showDevelopCircularMenuIfNeeded()
        else -> return false
    }
    return true
}

/**
 * Navigates to a route string of the form 'path-key:value-key:value'. Null, or a string that does
 * not start with '/', does nothing.
 */
fun aroutergourl(uipath: String?) {
    if (uipath != null) {
        if (uipath.startsWith("/")) {
            // Without '-', the whole string is the route and no extras are added.
            if (!uipath.contains("-")) {
                ARouter.getInstance().build(uipath).navigation()
                return
            }
            // Example: '/a/b-id:5-x-k:v:w' splits into '/a/b', 'id:5', 'x' and 'k:v:w'. The loop
            // starts at 1, so the path is skipped and 'id:5' adds extra id=5. 'x' has no colon and
            // 'k:v:w' splits into three parts, so both are ignored; keys and values therefore
            // cannot hold '-' or ':'.
            val beans = uipath.split("-".toRegex()).toTypedArray()
            val path = beans[0]
            var postcard = ARouter.getInstance().build(path)
            val args: MutableMap<String?, String?> = HashMap<String?, String?>()
            for (i in 1 until beans.size) {
                if (beans[i].contains(":")) {
                    val beanss = beans[i].split(":".toRegex()).toTypedArray()
                    if (beanss.size == 2) {
                        // postcard is reassigned from withString to keep chaining on the returned
                        // Postcard; every extra is passed as a String.
                        postcard = postcard.withString(beanss[0], beanss[1])
                    }
                }
            }
            postcard.navigation()
        }
    }
}
/***
 * 事件中心，全局调用，主要是一些点击事件参数
 * @param context
 * @param Script
 */
fun runAppEvent(context: Context? = Utils.getApp(), Script: String) {
    if (Script.startsWith("appapi:")) {
        // substring(7) drops the seven characters of 'appapi:'. content is passed as null, so only
        // names that need no content act, for example 'appapi:opendevelopfloat'.
        runeventname(context, Script.substring(7), null)
    } else if (Script.startsWith("http") || Script.startsWith("scriptname:")) {
        EventBus.getDefault().post(ScriptEvent(EventMessage.ACTION_SCRIPT_RUN, Script))
    } else {
        if (Script.startsWith("/")) {
            if (!Script.contains("-")) {
                ARouter.getInstance().build(Script).navigation()
                return
            }
            // Uses the same 'path-key:value' format as aroutergourl. Here the loop covers every
            // segment including the path, so the path adds an extra only if it holds exactly one
            // ':'.
            val beans = Script.split("-".toRegex()).toTypedArray()
            val path = beans[0]
            var postcard = ARouter.getInstance().build(path)
            val args: MutableMap<String?, String?> = HashMap<String?, String?>()
            for (i in beans.indices) {
                if (beans[i].contains(":")) {
                    val beanss = beans[i].split(":".toRegex()).toTypedArray()
                    if (beanss.size == 2) {
                        postcard = postcard.withString(beanss[0], beanss[1])
                    }
                }
            }
            postcard.navigation()
        }
    }
}

/**
 * Dispatches a scanned QR string by prefix, checked top to bottom so the first match wins. A
 * string that matches no prefix goes to Scripts.handlerMessage and is shown in an alert only if
 * that returns false. Several prefixes come from this file's own QR builders: 'invitecode:',
 * 'debugip:', 'sharefile:' and 'openwebcontrol:'.
 */
fun handlerscanresult(context: Context?, scannumber: Int, scanresult: String) {
    // An empty result stops here with an alert instead of being dispatched.
    if (TextUtils.isEmpty(scanresult)) {
        DialogUtils.materdialgalt(context, "二维码扫描返回结果为空")
        return
    }
    // Activation card text must carry both markers. The card number is the eight characters right
    // after the three-character number label; the optional activation code is the six characters
    // after its four-character label.
    if (scanresult.contains("自动化工具激活卡密：") && scanresult.contains("卡号：")) {
        //计算卡号
        val kaindex = scanresult.indexOf("卡号：") + 3
        // substring throws if fewer than eight characters follow the label, and likewise if fewer
        // than six follow the code label.
        val subId = scanresult.substring(kaindex, kaindex + 8)
        var jihuoma: String? = null

        if (scanresult.contains("激活码：")) {
            val jihuaindex = scanresult.indexOf("激活码：") + 4
            jihuoma = scanresult.substring(jihuaindex, jihuaindex + 6)
        }
        val card = Card()
        card._id = subId
        card.code = jihuoma
        CardUtils.showJihuoCard(context, card)
    } else if (scanresult.startsWith("sharescript:")) {
        ToastUtils.getDefaultMaker().show("接收工具分享")
        // Runs on the main thread after 500 ms, and the top activity is looked up when the delay
        // ends, not at scan time. The trimmed text after 'sharescript:' goes to ScriptPopup.
        ThreadUtils.runOnUiThreadDelayed(Runnable {
            val topActivity = ActivityUtils.getTopActivity()
            XPopup.Builder(topActivity).asCustom(ScriptPopup(topActivity, scanresult.substring("sharescript:".length).trim())).show()
        }, 500)
    } else if (scanresult.startsWith("sharefile:")) {
        val jsonstring=scanresult.substring("sharefile:".length)
        // The payload is the JSON written by showFileShare. It is parsed at once, so malformed
        // JSON throws here before anything is scheduled; the name and path fields are read on the
        // main thread after 1000 ms.
        val jsobject= JSON.parseObject(jsonstring)
        ThreadUtils.runOnUiThreadDelayed({
            val name=jsobject.getString("name")
            val path=jsobject.getString("path")
            Scripts.showFileDownLoadDialog(name,path)
        },1000)
    } else if (scanresult.startsWith("invitecode:")) {
        ToastUtils.getDefaultMaker().show("接收用户邀请")
        // Invite codes come from the 'invitecode:' QR made by showUserQrCode; the trimmed code and
        // true are passed to currentacceptInvite.
        UserManager.getInstance().currentacceptInvite(scanresult.substring("invitecode:".length).trim(),true)
    } else if (scanresult.startsWith("scriptname:")) {
        // The full string, including 'scriptname:', is sent, matching what runAppEvent posts for
        // the same prefix.
        val event = ScriptEvent(EventMessage.ACTION_SCRIPT_RUN, scanresult)
        EventBus.getDefault().post(event)
    } else if (scanresult.startsWith("js:")) {
        // 'js:' and 'file:' both hand the remainder to Scripts.handlerMessage; unlike the final
        // fallback, the result here is ignored.
        Scripts.handlerMessage(scanresult.substring("js:".length))
    } else if (scanresult.startsWith("file:")) {
        Scripts.handlerMessage(scanresult.substring("file:".length))
    } else if (scanresult.startsWith("http://") || scanresult.startsWith("https://")) {
       DialogUtils.showUrlDialog(scanresult)
    } else if (scanresult.startsWith("userid:")) {
        ToastUtils.getDefaultMaker().show("添加好友功能暂未开通")
    } else if (scanresult.startsWith("importscrit:")) {
        // trim { it <= ' ' } strips spaces and ASCII control characters at both ends, as Java's
        // String.trim does.
        EventBus.getDefault().post(ScriptEvent(EventMessage.ACTION_SCRIPT_IMPORT, scanresult.substring("importscrit:".length).trim { it <= ' ' }))
    } else if (scanresult.startsWith("importscripttag:")) {
        val tagString=scanresult.substring("importscripttag:".length).trim { it <= ' ' }
        // Four tag prefixes do the same thing: the trimmed remainder is added to the local tag
        // list through Pref.addLocalTags.
        Pref.addLocalTags(tagString)
    } else if (scanresult.startsWith("scripttag:")) {
        val tagString=scanresult.substring("scripttag:".length).trim { it <= ' ' }
        Pref.addLocalTags(tagString)
    } else if (scanresult.startsWith("improttag:")) {
        val tagString=scanresult.substring("improttag:".length).trim { it <= ' ' }
        Pref.addLocalTags(tagString)
    } else if (scanresult.startsWith("joinscripttag:")) {
        val tagString=scanresult.substring("joinscripttag:".length).trim { it <= ' ' }
        Pref.addLocalTags(tagString)
    }else if (scanresult.startsWith("closedebug:")) {
        // Closing debug posts an event with no payload; anything after the prefix is ignored.
        EventBus.getDefault().post(ScriptEvent(EventMessage.ACTION_SCRIPT_DEBUG_CLOSE, null))
    }else if (scanresult.startsWith("debugip:")) {
        // The target host comes from a QR made by showDebugHostQrCode, which puts 'debugip:'
        // before its location argument.
        DebugClientService.getInstance().debugtoip(scanresult.substring("debugip:".length).trim { it <= ' ' },true)

    } else if (scanresult.startsWith("opensettings:")) {
        // 'opensettings:' and 'openuiurl:' navigate to the trimmed remainder as a plain route,
        // without the '-key:value' extras parsing done by aroutergourl.
        ARouter.getInstance().build(scanresult.substring("opensettings:".length).trim { it <= ' ' }).navigation()
    } else if (scanresult.startsWith("opendevelop:")) {
        ARouter.getInstance().build("/script/develop").navigation()
    } else if (scanresult.startsWith("openuiurl:")) {
        val uipath = scanresult.substring("openuiurl:".length).trim { it <= ' ' }
        ARouter.getInstance().build(uipath).navigation()
    } else if (scanresult.startsWith("openweb:")) {
        IntentUtils.browse(scanresult.substring("openweb:".length).trim())
    } else if (scanresult.startsWith("/")) {
        // A bare route string is navigated as is, also without extras parsing.
        ARouter.getInstance().build(scanresult).navigation()
    } else if (scanresult.startsWith("action:")) {
        // action: 前缀不做处理
    } else if (scanresult.startsWith("actionname:")) {
        // Like 'scriptname:', the whole string is posted as a script-run event.
        EventBus.getDefault().post(ScriptEvent(EventMessage.ACTION_SCRIPT_RUN, scanresult))
    } else if (scanresult.startsWith("scan")) {
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity != null) {
            scan(topActivity, -1)
        }
    } else if (scanresult.startsWith("openwebcontrol:")) {
        // The configuration JSON from shareWebControlConfig is passed on as the raw trimmed
        // string.
        SocketIoManager.getInstance().openConfig(scanresult.substring("openwebcontrol:".length).trim())
    } else {
        // Last resort: handlerMessage gets the whole string, and the text is shown in an alert
        // only when it reports false.
        if (!Scripts.handlerMessage(scanresult)) {
            DialogUtils.materdialgalt(context, scanresult)
        }
    }
}

/**
 * Opens CustomCaptureActivity once the camera permission group is granted, passing requestcode in
 * the 'key_request_action' extra. If permission is denied, a dialog offers a retry that calls scan
 * again and repeats the request; the negative button just closes the dialog.
 */
fun scan(context: Context,requestcode:Int) {
    //检测授权
    val PERMISSION_CAMERA = PermissionConstants.getPermissions(PermissionConstants.CAMERA)
    PermissionUtils.permission(*PERMISSION_CAMERA).callback(object : PermissionUtils.SimpleCallback {
        override fun onGranted() {
            context.startActivity(Intent(context, CustomCaptureActivity::class.java).putExtra("key_request_action", requestcode))
        }

        override fun onDenied() {
            MaterialDialog.Builder(context)
                    .content(R.string.text_permission_cammer_not_allow)
                    .title(R.string.text_alter_permission_cammer)
                    .positiveText(R.string.reget)
                    .negativeText("关闭")
                    .onPositive(object : MaterialDialog.SingleButtonCallback {
                        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                            scan(context,requestcode)
                        }
                    }).onNegative { dialog, which -> }.show()
        }
    }).request()
}

/**
 * 显示二维码扫描结果
 * @param context
 * @param message
 */
fun showScanResult(context: Context?, message: String?) {
    // The result is copied to the clipboard as soon as it is shown, and again, with a toast, when
    // the copy button is pressed; the other button only closes the popup.
    ClipboardUtil.setClip(message)
    XPopup.Builder(context).asConfirm("扫描结果", message,"复制结果","确定",
            object: OnConfirmListener {
                override fun onConfirm() {
                    ClipboardUtil.setClip(message)
                    ToastUtils.getDefaultMaker().show("已经复制到了剪贴板")
                }
            }, OnCancelListener { },true).show()
}

fun showUserQrCode(context: Context) {
    // A logged-in user gets 'invitecode:' plus their own invite code, which handlerscanresult
    // turns into an invite acceptance. A logged-out user gets a QR of fixed not-logged-in text,
    // which a scan sends to the fallback branch.
    XPopup.Builder(context).asCustom(TitleQrCodePopup(context, "用户邀请二维码", if (UserManager.getInstance().isLogin) "invitecode:" + UserManager.getInstance().user.my_invite_code else "用户未登录", String.format("下载《%s》App进行扫一扫，即可成为我的徒弟", "自动化工具"), "保存图片",
            "返回")).show()
}


fun showVoiceControlConfigPopup(context: Context){
    XPopup.Builder(context).asCustom(VoiceControlConfigPopup(context)).show()
}


fun showDebugHostQrCode(context: Context,location: String) {
    // The QR payload is 'debugip:' plus location, so scanning it on another device calls debugtoip
    // with that location.
    XPopup.Builder(context).asCustom(TitleQrCodePopup(context, "主机地址", "debugip:"+location, String.format("下载《%s》App进行扫一扫，即可加入群控", "自动化工具"), "保存图片",
            "返回")).show()
}

/**
 * 图标选择
 * @param context
 * @param requestcode
 */
fun selectIcon(context: Activity, requestcode: Int) {
    // The result comes back through the calling activity's onActivityResult under requestcode.
    context.startActivityForResult(Intent(context, ShortcutIconSelectActivity::class.java) , requestcode)
}

/**
 * Opens the image gallery picker with camera, GIF and preview enabled, and delivers the chosen
 * media to callback. issingle controls both direct return after one pick and single selection
 * mode.
 */
fun selectPicture(context: Activity, iscut: Boolean, issingle: Boolean = true, width: Int, height: Int, callback: OnResultCallbackListener<LocalMedia>) {
    val pictureselection = PictureSelector.create(context).openGallery(PictureMimeType.ofImage())
            .isGif(true)
            .isPreviewImage(true)
            .theme(com.luck.picture.lib.R.style.picture_WeChat_style)//自由择主题样式 默认跟随系统 ，PictureSelector 提供了两种颜色风格，一个白色调，一个黑色调
            .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
            .isCamera(true)
            .isZoomAnim(true)
            .isSingleDirectReturn(issingle)
            .isWeChatStyle(true)
    // Cropping is turned on only when iscut is true. A fixed crop size and aspect ratio are set
    // only when both width and height are positive: 200 by 100 gives a 2:1 frame, while 0 for
    // either keeps the library's default crop settings.
    if (iscut) {
        pictureselection.isEnableCrop(true).rotateEnabled(true)
                .scaleEnabled(true)
                .isDragFrame(true)
                .hideBottomControls(true)
        if (width > 0 && height > 0) {
            pictureselection.cropImageWideHigh(width, height).withAspectRatio(width, height) //裁剪的宽高比
                    .freeStyleCropEnabled(true) // 裁剪框是否可拖拽
        }
    }
    if (issingle) {
        pictureselection.selectionMode(PictureConfig.SINGLE) // 多选 or 单选
    } else {
        pictureselection.selectionMode(PictureConfig.MULTIPLE)
    }
    // forResult starts the picker; the result arrives only in callback, not here.
    pictureselection.forResult(callback)
}

/***
 * 查看图片或者链接
 * @param TopActivity 上下文
 * @param contentImage 用于定位查看，传递一个View ，查看动画更自然
 * @param DataPath
 * @param isinfinite
 * @param placeholdercolor
 * @param placeholderstroke
 * @param placeholderradius
 * @param ishowsavebutton
 */
fun seePhoto(TopActivity: Activity, contentImage: ImageView, DataPath: String, isinfinite: Boolean = true, placeholdercolor: Int = -0x1, placeholderstroke: Int = -0x1, placeholderradius: Int = 50, ishowsavebutton: Boolean = true) {
    // Shows the image in a viewer that animates from contentImage; the loader below fetches it
    // with Glide.
    XPopup.Builder(TopActivity).asImageViewer(contentImage, DataPath, isinfinite, placeholdercolor, placeholderstroke, placeholderradius,ishowsavebutton,
            object: XPopupImageLoader {
                override fun loadImage(position: Int, url: Any, imageView: ImageView) {
                    // override(Int.MIN_VALUE) is Glide's original-size value, so the image loads
                    // at full resolution rather than scaled to the view.
                    Glide.with(imageView).load(url)
                            .apply(RequestOptions().placeholder(R.mipmap.app_icon_blue).override(Int.MIN_VALUE))
                            .into(imageView)
                }

                override fun getImageFile(context: Context, uri: Any): File? {
                    var file: File? = null
                    try {
                        // submit().get() blocks the calling thread until the download ends. Any
                        // exception is printed and null is returned, so the viewer gets no file.
                        file = Glide.with(context).downloadOnly().load(uri).submit().get()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return file
                }
            }
    ).show()
}

fun showLocalTags(context: Context) {
    // The tag config view is added to an empty bottom popup before it is shown.
    val tagpopup=EmptyBottomPopupView(context)
    tagpopup.addRootView(LocalTagConfigView(context))
    XPopup.Builder(context).asCustom(tagpopup).show()

}

fun showFloatWithView(tag: String?, addview: View) {
    // Creates a floating window keyed by tag, shown at all times and placed at 100,100 with center
    // gravity. It uses the accessibility service's window manager when that service exists, and
    // null otherwise.
    EasyFloat.with(Utils.getApp())
            .setTag(tag)
            .setShowPattern(ShowPattern.ALL_TIME)
            .setSidePattern(SidePattern.DEFAULT)
            .setLocation(100, 100)
            .setGravity(Gravity.CENTER)
            .setWindowManage(AccessibilityService.getAccessibilityService()?.winddowManager)
            .setLayout(R.layout.float_base, object : OnInvokeView {
                override fun invoke(view: View) {
                    val root = view.findViewById<ViewGroup>(R.id.root)
                    // root, imscale, imclose and container must exist in the float_base layout;
                    // the !! checks throw otherwise.
                    val rootParams = root!!.layoutParams
                    val container = view.findViewById<LinearLayout>(R.id.container)
                    val imscale = view.findViewById<ScaleImage>(R.id.imscale)
                    // Each scale gesture adds its dx and dy to the root's current width and
                    // height, then reassigns the params so the layout updates. For example, 300
                    // wide with dx 20 becomes 320.
                    imscale!!.setOnScaledListener(ScaleImage.OnScaledListener { dx, dy, _ ->
                        rootParams.width = rootParams.width + dx.toInt()
                        rootParams.height = rootParams.height + dy.toInt()
                        root.layoutParams = rootParams
                    })
                    val imclose = view.findViewById<AppCompatImageView>(R.id.imclose)
                    // Close dismisses the window by the same tag it was created with.
                    imclose!!.setOnClickListener { EasyFloat.dismiss(tag) }
                    // The listener returns false, so touches are not consumed here and the view's
                    // own touch handling still runs.
                    addview.setOnTouchListener(object : View.OnTouchListener {
                        override fun onTouch(v: View, event: MotionEvent): Boolean {
                            return false
                        }
                    })
                    // addview must not already have a parent, or addView throws
                    // IllegalStateException.
                    container!!.addView(addview)
                }
            })
            .show()
}

fun openEmailToSendMe(context: Context,email:String){
    // An address that fails the email regex is ignored and no mail intent is sent.
    if(RegexUtils.isEmail(email)){
        //打开邮件发给相关邮箱
        IntentUtils.sendMailTo(email,null,null)
    }
}

fun downloadok(script: Script) {
    // Scripts without an _id are not reported.
    if(!TextUtils.isEmpty(script._id)) {
        AndroidJsApiService.getInstance().downloadok(script)
    }
}

/***
 * 按扩展名查看文件
 */
fun seeFile(context: Context, path: String) {
    // Nothing happens for a missing file or an extension other than jpeg, jpg or mp4. The match is
    // case-sensitive, so 'JPG' is not matched.
    if(FileUtils.isFileExists(path)) {
        when (FileUtils.getFileExtension(path)) {
            "jpeg", "jpg" ->{
                // The viewer has no source view to animate from. Both image loading and the file
                // lookup use path and ignore the uri argument.
                XPopup.Builder(ActivityUtils.getTopActivity()).asImageViewer(null, path,object: XPopupImageLoader {
                    override fun loadImage(position: Int, uri: Any, imageView: ImageView) {
                        GlideUtils.setImage(context, path, imageView)
                    }

                    override fun getImageFile(context: Context, uri: Any): File? {
                        return  File(path)
                    }
                }).show()
            }
            "js"->{

            }
            "mp4"->{
                // path is passed as both title and URL, and seeAppVideo shows the video popup
                // because the file exists.
                seeAppVideo(ActivityUtils.getTopActivity(),path,path,null)
            }
        }
    }
}

/**
 * 显示文件的WIFI分享
 * @param context
 * @param file
 */
fun showFileShare(context: Context,file: File){
    // The file is registered with Scripts.wifishareFile before the QR payload is built.
    Scripts.wifishareFile(file)
    val jsobject= JSONObject()
    jsobject.put("name",file.name)
    // The address is the Wi-Fi IP plus the 'webPort' preference, or 1122 when that preference is
    // unset.
    val ip = NetworkUtils.getIpAddressByWifi() + ":" + Pref.def().getInt("webPort", 1122)
    jsobject.put("ip", ip)
    // The download path is the server address followed by the MD5 of the file's local path.
    // handlerscanresult reads 'name' and 'path' from this JSON; it does not read the 'ip' field.
    jsobject.put("path","http://"+ ip+"/" + MD5.md5(file.path))
    XPopup.Builder(context).asCustom(TitleQrCodePopup(context,"WIFI文件分享", "sharefile:"+jsobject.toJSONString(), String.format("下载《%s》App扫一扫，即可导入文件", "自动化工具"), "保存图片",
            "返回")).show()
}

/**
 * 显示WEB 控制配置分享
 * @param context
 * @param webcontrolurl
 */
fun shareWebControlConfig(context: Context,webcontrolurl:String,beizhu:String,checkpassword:String,group:String){
    // All four fields go into a JSON object placed after 'openwebcontrol:', the prefix that
    // handlerscanresult passes to SocketIoManager.openConfig.
    val jsobject= JSONObject()
    jsobject.put("webcontrolurl",webcontrolurl)
    jsobject.put("beizhu",beizhu)
    jsobject.put("checkpassword",checkpassword)
    jsobject.put("group",group)
    XPopup.Builder(context).asCustom(TitleQrCodePopup(context,"云控中心配置分享", "openwebcontrol:"+jsobject.toJSONString(), String.format("下载《%s》App扫一扫，即可连接云控中心", "自动化工具"), "保存图片",
            "返回")).show()
}

fun showAppInviteConfigSelect(context: Context?,mInviteactions:JSONArray?){
    // The popup gets the raw invite action array, and a null array is passed through unchanged.
    XPopup.Builder(context).asCustom(AppInviteConfigListSelectPopup(context, mInviteactions)).show()
}

fun showScriptTagsInput(Context: Context, script: Script, callback: Callback<List<String>>) {
}

fun showPermissionDescInput(Context: Context, script: Script, callback: Callback<List<AppPermission>>) {
}

fun showScriptAppInput(Context: Context, script: Script, callback: Callback<App>) {
}

fun postUserMessage(action: Int,message:String?){
    // Logged-in users post an EventMessage with action and message on the EventBus. Others are
    // sent to the login route with a long toast, and the message is dropped.
    if(UserManager.getInstance().isLogin){
        val event = EventMessage(action, message)
        EventBus.getDefault().post(event)
    }else{
        ARouter.getInstance().build("/script/login").navigation()
        ToastUtils.showLong(R.string.text_no_user_to_regiest)
    }
}

fun showPermissionRequestDialog(context: Context, permissions: List<AppPermission>) {
}
