/*
 * Maps numeric and named UI event codes to app actions: EventBus messages, web pages, ads, popups,
 * sharing, update checks and ARouter navigation. runeventid and runeventname return whether a code
 * was recognised, so a caller can fall back to its own handling when they return false. A named
 * "arouter" event carries a path string, which aroutergourl parses into a route with string
 * extras. showUserQrCode stands apart from the event codes and builds a QR popup from the
 * logged-in user's objectId.
 */
package com.privatra.config

import android.content.Context

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.privatra.advice.AdviceManager
import com.privatra.bmob.data.usermake.User
import com.privatra.constant.BasePref
import com.privatra.constant.Constants
import com.privatra.event.EventMessage
import com.privatra.ui.webview.BaseWebActivity
import com.privatra.utils.DialogUtils
import com.privatra.utils.IntentUtils
import com.privatra.widget.app.TitleQrCodePopup
import com.lxj.xpopup.XPopup

import org.greenrobot.eventbus.EventBus

object AppAction {
    /**
     * Returns true for every listed code, including 202, which does nothing. Any other code
     * returns false. Codes 7 and 210 are only posted as EventMessages, for subscribers to act on.
     */
    fun runeventid(context: Context?, event: Int): Boolean {
        when (event) {
            7 -> EventBus.getDefault().post(EventMessage(7, null))
            202 -> {
            }
            203 -> {
                AppConfigManager.appconfigmanager.shareapp()//分享
            }
            204 -> {
                DialogUtils.showAlipayRewardPopup(context)
            }
            205 -> {
                IntentUtils.joinQQGroup(AppConfigManager.appconfigmanager.getKeyValue("qqgroup"))
            }
            206 -> {
                BaseWebActivity.browerfeedback(context)
            }
            207 -> {
                BaseWebActivity.browerfeedback(context)
            }
            208 ->
                //关于我们-用户协议
                BaseWebActivity.broweruseragreement(context)
            209 ->
                //关于我们-隐私条款
                BaseWebActivity.browerprivacypolicy(context)
            210 ->
                EventBus.getDefault().post(EventMessage(210, null))
            223 -> {
                // The config is forced non-null below, so if appConfig has not been loaded yet
                // this case throws instead of opening the news page.
                val config = AppConfigManager.appconfigmanager.appConfig
                BaseWebActivity.browerurl(
                    context,
                    "资讯",
                    config!!.advice.baidu.cpuurl
                )
            }
            222 -> {
                ARouter.getInstance().build("/common/baiducpuvideo").navigation()
            }
            150 -> AdviceManager.getInstance()
                .showRewardVideoAd(context, null)
            151 -> AdviceManager.getInstance()
                .showRewardVideoAd(context, null)
            // Interstitial ads need an Activity, so when the context does not resolve to one,
            // codes 124 and 125 do nothing but still return true.
            125 -> if (ActivityUtils.getActivityByContext(
                    context
                ) != null
            ) {
                AdviceManager.getInstance()
                    .showInterstialFullVideo(ActivityUtils.getActivityByContext(context), null)
            }
            124 -> if (ActivityUtils.getActivityByContext(
                    context
                ) != null
            ) {
                AdviceManager.getInstance()
                    .showInterstial(ActivityUtils.getActivityByContext(context), null)
            }
            // Checks for an update using the stored channel and the built-in app version constant.
            211 -> AppConfigManager.appconfigmanager.updateApp(
                context,
                BasePref.getChannel(),
                Constants.appversion,
                true
            )
            else -> return false
        }
        return true
    }

    /**
     * Without a content string there is no path to open, so "arouter" is only reported as handled.
     */
    fun runeventname(context: Context?, event: String): Boolean {
        when (event) {
            "arouter" -> {
                return true
            }
        }
        return false
    }

    fun runeventname(context: Context?, event: String, content: String): Boolean {
        when (event) {
            "arouter" -> {
                // The content string is the route, with optional extras, in the format
                // aroutergourl expects.
                aroutergourl(content)
                return true
            }
        }
        return false
    }

    /**
     * 按路径跳转页面，路径格式为 /path-key:value-key:value
     */
    private fun aroutergourl(uipath: String?) {
        // A null path, or one not starting with "/", is ignored without navigating.
        if (null != uipath && uipath.startsWith("/")) {
            if (!uipath.contains("-")) {
                ARouter.getInstance().build(uipath).navigation()
            } else {
                // Example: "/user/detail-id:42-name:bob" splits into "/user/detail", "id:42" and
                // "name:bob", giving route /user/detail with string extras id=42 and name=bob.
                val split: Array<String> =
                    uipath.split("-".toRegex()).toTypedArray()
                var postcard: Postcard? = null
                postcard = ARouter.getInstance().build(split[0])
                val paramsmap: Map<String, String> = HashMap()
                for (i in 1 until split.size) {
                    //获取对应的Key和value
                    if (!split[i].contains(":")) continue
                    val valuemap: Array<String> =
                        split[i].split(":".toRegex()).toTypedArray()
                    // A segment such as "a:b:c" splits into three parts and is dropped, so a value
                    // cannot itself contain ":".
                    if (valuemap.size != 2) continue
                    postcard = postcard.withString(valuemap[0], valuemap[1])
                }
                postcard.navigation()
            }
        }
    }


    /*
    显示二维码
     */
    fun showUserQrCode(context: Context) {
        val builder: XPopup.Builder = XPopup.Builder(context)

        // This placeholder becomes the QR payload when no user is logged in, so the popup still
        // opens.
        var objectId = "用户未登录"
        if (User.isLogin()) {
            val user: User = User.getCurrentUser(User::class.java)
            objectId = user.objectId
        }
        // The caption tells the viewer to download the app named by Constants.appname and scan the
        // code.
        val content = String.format(
            "下载《%s》App进行扫一扫，即可加我为好友",
            com.privatra.constant.Constants.appname
        )
        builder.asCustom(
            TitleQrCodePopup(
                context,
                "用户二维码",
                objectId,
                content,
                "保存图片", "返回"
            )
        )
            .show()
    }
}
