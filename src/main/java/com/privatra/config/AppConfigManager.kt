/*
 * Holds the app's global configuration in a process-wide singleton. On first access it reads the
 * bundled appconfig.json, then either applies that config directly or fetches one from the network
 * at the bundled base URL. Every config that gets applied passes through initConfigdata, which
 * hands ads, push, shortcuts and keys to other parts of the app, posts an AppconfigEvent and
 * increments configState. Most getters check configState>0 and return null until some config has
 * been applied, while getAppConfig falls back to the copy saved in Pref. The share methods build
 * their text from shareword, downloadurl, the app name and the user's invite code.
 */
package com.privatra.config

import android.content.Context
import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ToastUtils
import com.privatra.advice.AdviceManager
import com.privatra.autotools.R
import com.privatra.config.bean.config.Actionbuttons
import com.privatra.config.bean.config.ActivityItem
import com.privatra.config.bean.config.Advice
import com.privatra.config.bean.config.AppConfig
import com.privatra.config.bean.config.AppInfo
import com.privatra.config.bean.config.AppPermission
import com.privatra.config.bean.config.Barbuttons
import com.privatra.config.bean.config.FragmentItem
import com.privatra.config.bean.config.HelpItem
import com.privatra.config.bean.config.LevelItem
import com.privatra.config.bean.config.LocalConfig
import com.privatra.config.bean.config.PagesItem
import com.privatra.config.bean.config.Script
import com.privatra.config.bean.config.ShortcutsItem
import com.privatra.config.bean.config.Splash
import com.privatra.config.bean.config.TagItem
import com.privatra.constant.Pref
import com.privatra.event.AppconfigEvent
import com.privatra.event.EventMessage
import com.privatra.event.ShortCutEvent
import com.privatra.ui.FragmentCreater
import com.privatra.utils.ClipboardUtil
import com.privatra.utils.DialogUtils
import com.privatra.utils.FastSPUtils
import com.privatra.utils.IntentUtils
import com.privatra.widget.app.AppUpdatePopup
import com.privatra.widget.app.TitleQrCodePopup
import com.lxj.xpopup.XPopup

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus
import java.util.Collections

/**
 * 获取线上全局参数
 */

object AppConfigManager {
    /**
     * Counts calls to initConfigdata. Zero means no config has been applied yet, and the guarded
     * getters below then return null. A value of 2 means two applies, not two distinct configs.
     */
    var configState = 0
    var androidJsApiService: AndroidJsApiService = AndroidJsApiService.getInstance()
    /**
     * Endpoint used by refreshConfig. It is first set from the bundled baseurl, then replaced by
     * the url of each updataAppConfig call.
     */
    lateinit var mConfigurl: String
    @Volatile
    var isrunning = false
    /**
     * First assigned from the bundled file during the init block, so it is initialized once the
     * object exists. A fetched or saved config replaces it later.
     */
    lateinit var appconfig: AppConfig
    /**
     * Each single call is synchronized, so writes from the io thread and reads from other threads
     * do not interleave. This file only adds or overwrites entries, so keys from an earlier config
     * stay present.
     */
    var keymap:MutableMap<String,String> = Collections.synchronizedMap(HashMap<String,String>())
    /**
     * Runs on the object's first access, so the first caller triggers loading (and possibly a
     * fetch) with no listener.
     */
    init {
        initLocalConfigdata(null)
    }

    /**
     * When the bundled open flag is false, the bundled config is only a starting value until a
     * network fetch from baseurl replaces it. Otherwise the listener receives the bundled config
     * before it is applied.
     */
    fun initLocalConfigdata(stateListener: StateListener?) {
        val json = ResourceUtils.readAssets2String("appconfig.json")
        val localConfig: LocalConfig = GsonUtils.fromJson(json, LocalConfig::class.java)
        appconfig = localConfig.config
        mConfigurl = localConfig.baseurl
        // Stores the base URL in Pref on both branches, before any fetch is started.
        setAppConfigListUrl(mConfigurl)
        if(localConfig!=null){
            if(!localConfig.open){
                updataAppConfig(localConfig.baseurl,stateListener)
            }else{
                stateListener?.onReceiveAppConfig(localConfig.config)
                initConfigdata(localConfig.config,stateListener)
            }
        }

    }
    /**
     * 获取最新的全局参数
     */
    @Synchronized
    fun updataAppConfig(url: String,stateListener: StateListener?) {
        // The lock covers only setting up the request. With no observeOn, the result arrives on an
        // io scheduler thread, so onNext, onError and every listener callback run there and not on
        // the main thread.
        isrunning = true
        mConfigurl = url
        androidJsApiService.getAppConfig(url,"自动化工具","com.hongdong.autotools","qq",32)
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<AppConfig> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    // Saves to Pref before applying, so a later failed fetch can fall back to this
                    // config.
                    override fun onNext(allConfig: AppConfig) {
                         appconfig = allConfig
                        Pref.saveAppConfig(appconfig)
                        initConfigdata(allConfig,stateListener)
                        stateListener?.onReceiveAppConfig(appconfig)
                        isrunning = false
                    }

                    // Prefers the last config saved in Pref. If none was saved, it re-applies
                    // whatever appconfig already holds (bundled or fetched earlier). Either way
                    // the listener then gets err followed by onReceiveAppConfig.
                    override fun onError(e: Throwable) {
                        val appConfig = Pref.getAppConfig()
                        if(appConfig==null){
                            initConfigdata(appconfig,stateListener)
                        }else{
                            appconfig = appConfig
                            initConfigdata(appConfig,stateListener)
                        }
                        // localizedMessage can be null, so the exception's toString is used
                        // instead.
                        stateListener?.err(e.localizedMessage ?: e.toString())
                        stateListener?.onReceiveAppConfig(appconfig)
                        isrunning = false
                    }

                    override fun onComplete() {

                    }

                })
    }
     /**
      * The parameter shadows the appconfig property, so this applies the config it is given
      * without assigning the property; callers assign it themselves. It always returns true.
      */
     fun initConfigdata(appconfig: AppConfig,stateListener: StateListener?):Boolean {
        if (appconfig.isShowad) {
            //广告初始化
            AdviceManager.getInstance().setAdvice(appconfig.advice)
        }
        if(appconfig.isJpush) {
            EventBus.getDefault().post(EventMessage(EventMessage.ACTION_START_PUSH_JPUSH, appconfig.isJpush))
        }
        val shortcuts = appconfig.shortcuts
        // A null or empty shortcut list posts nothing.
        if(shortcuts!=null&&shortcuts.size>0){
            EventBus.getDefault().post(ShortCutEvent(shortcuts))
        }
        val keys = appconfig.keys
        if(keys!=null&&keys.size>0){
            // A 1-based position that appears only in the log line for entries without a name.
            var index = 0
            for (keysItem in keys) {
                index++
                if(keysItem.name!=null){
                    // Names are trimmed but values are not. A later entry with the same trimmed
                    // name overwrites an earlier one: items " x"=1 then "x"=2 leave x→2.
                    keymap[keysItem.name.trim()] = keysItem.value
                }else{
                    LogUtils.d("appconfig", "key为空 ${index}", JSON.toJSONString(keysItem))
                }

            }
        }
         // Iterating a synchronizedMap requires holding its lock, so serialization happens inside
         // synchronized(keymap). The whole map, including keys left from earlier configs, is
         // stored.
         FastSPUtils.getInstance().put("keymap", synchronized(keymap) { JSON.toJSONString(keymap) })
         // Posted after keymap is filled, so subscribers that read keys see this config's values.
         EventBus.getDefault().post(AppconfigEvent(2,appconfig))
        configState++
         return true
    }


    /**
     * 设置最新配置列表URL
     *
     */
    fun setAppConfigListUrl(newconfigurl: String) {
        Pref.setAppApiUrl(newconfigurl)
    }

    /**
     * Read from the current config on each access, not cached.
     */
    val rewardconfigurl :String get()  =  appconfig.rewardconfigurl
    fun getScripts(url: String,tag:String, page: Int, litmit: Int): Observable<List<Script>> {
        return androidJsApiService.getScripts(url,tag, page, litmit)
    }

    /**
     * 获取赏金信息
     *
     * @param rewardapplist 赏金配置文件地址
     */
    private fun  updataRewardAppList(rewardapplist: String) {
        androidJsApiService.getRewardApplist(rewardapplist)
    }

    /**
     * Before the first apply this uses the config saved in Pref, and if none was saved, the
     * bundled one.
     */
    fun getAppHistoryInfos(): Observable<List<AppInfo>> {
        val appConfig = getAppConfig() ?: appconfig
        return androidJsApiService.getAppInfos(appConfig.historys,"自动化工具","com.hongdong.autotools","qq")
    }

    /**
     * Results are handled on the main thread. Nothing happens when the config has no historys URL.
     */
    fun updateApp(context: Context?, channel: String, versioni: Int, isshowui: Boolean) {
        if(appconfig.historys==null){
            return
        }
        androidJsApiService.getAppInfos(appconfig.historys,"自动化工具","com.hongdong.autotools",channel).
                subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :Observer<List<AppInfo>>{
                    override fun onComplete() {

                    }
                    override  fun onNext(appInfos: List<AppInfo>) {
                        if(appInfos.isNotEmpty()){
                            for (appInfo in appInfos) {
                                // Example: with channel "qq" and versioni 30, an entry (qq, 31)
                                // shows the popup while (other, 40) is skipped. With isshowui
                                // true, the first entry is shown whatever its channel or version.
                                if ((appInfo.channel==channel&&appInfo.versioni > versioni) || isshowui) { //通过渠道来更新
                                    // Returning after the first popup means a call shows at most
                                    // one update popup.
                                    val newInstance = XPopup.Builder(context) as XPopup.Builder
                                    newInstance.asCustom(AppUpdatePopup(context!!, appInfo, appconfig.historys)).show()
                                    return
                                }
                            }
                        }
                        // Reached only when no entry matched, because a match returns above.
                        if (isshowui) {
                            val topActivity = ActivityUtils.getTopActivity()
                            val builder =com.afollestad.materialdialogs.MaterialDialog.Builder(topActivity)
                                    .title(R.string.text_alter_app_update)
                                    .content(R.string.text_appisnew)
                            DialogUtils.showDialog(builder.build() )
                        }
                    }

                    override fun onSubscribe(d: Disposable)  {

                    }
                    // Errors are only logged; the user sees nothing, even with isshowui true.
                    override fun onError(e: Throwable) {
                        LogUtils.d("apphistory",e.localizedMessage)
                    }
                })

    }

    /**
     * Replaces {appname}, {downloadurl} and then every literal "123456" with the invite code. With
     * an empty invite code nothing is shared or copied; a user-info fetch is requested instead.
     */
    fun shareapp() {
        // 分享一句话和一个应用下载链接
        val shareword  = appconfig.shareword
        val downloadurl = appconfig.downloadurl
        val appName = AppUtils.getAppName()
        var shareword2 = shareword.replace("{appname}", appName)
        shareword2 = shareword2.replace("{downloadurl}", downloadurl)

        var invitedCode = UserManager.getInstance().invitedCode
        if (!TextUtils.isEmpty(invitedCode)) {
            var magicName ="123456"
            shareword2 = shareword2.replace(magicName, invitedCode)
            ClipboardUtil.setClip(shareword2)
            ToastUtils.showLong(R.string.text_copy_to_clip)
            IntentUtils.shareText(shareword2)
        } else {
            UserManager.getInstance().fetchUserInfo()
        }
    }
    /**
     * Unlike shareapp, this reads user.my_invite_code without an emptiness check. It only copies
     * the text, with no toast and no share intent.
     */
    fun copyshareapp() {
        // 复制一句话和一个应用下载链接
        val shareword  = appconfig.shareword
        val downloadurl = appconfig.downloadurl
        val appName = AppUtils.getAppName()
        var shareword2 = shareword.replace("{appname}", appName)
        shareword2 = shareword2.replace("{downloadurl}", downloadurl)
        var my_invite_code = UserManager.getInstance().user.my_invite_code
        var magicName ="123456"
        shareword2 = shareword2.replace(magicName, my_invite_code)
        ClipboardUtil.setClip(shareword2)
    }

    fun getLevels(): List<LevelItem>? {
        return appconfig.level
    }
    fun getActivity(): List<ActivityItem>? {
        return appconfig.activity
    }
    fun getHelp(): List<HelpItem>? {
        return appconfig.help
    }

    /**
     * Returns null for an absent key, and for a null key unless a null key was stored.
     */
    fun getKeyValue(key:String?): String?{
        // 获取key值
        return if(keymap.containsKey(key)) keymap[key] else null
    }
    /**
     * The default is used only when the key is absent. A present key mapped to null returns null.
     */
    fun getKeyValueWithDefualt(key:String?,defualt:String): String?{
        // 获取key值，没有时返回默认值
        var result: String? = defualt
        if(keymap.containsKey(key)){
            result= keymap[key]
        }
        return result
    }
    fun getRewardAppUrl(): String? {
        return appconfig.rewardconfigurl
    }
    fun getMessageListUrl(): String? {
        return appconfig.messagesurl
    }

    fun getTags(): List<TagItem>? {
        return appconfig.tag
    }

    fun getPages(): List<PagesItem>? {
        return appconfig.pages
    }
    /**
     * Before the first apply this returns null even though appconfig already holds bundled values.
     * The other configState-guarded getters behave the same way.
     */
    fun getSplash(): Splash? {
        return if(configState>0) appconfig.splash else null
    }
    /**
     * Before the first apply this returns Pref's saved config, which may be null.
     */
    fun getAppConfig(): AppConfig? {
        return if(configState>0) appconfig else Pref.getAppConfig()
    }

    fun refreshConfig(stateListener: StateListener?) {
        // mConfigurl is the bundled config's baseurl until updataAppConfig is given another.
        updataAppConfig(mConfigurl,stateListener)
    }
    fun getAdvice():Advice? {
        return if(configState>0) appconfig.advice else null
    }

    /**
     * On a failed fetch err is called before onReceiveAppConfig. onReceiveSplash is not called
     * from this file.
     */
    interface StateListener {
        fun err(e:String)
        fun onReceiveAppConfig(appConfig: AppConfig)
        fun onReceiveSplash(splash: Splash)
    }

    /**
     * The invite code is substituted only for a logged-in user; otherwise "123456" stays in the
     * text shown in the QR popup.
     */
    fun showAppShareQrcode(context: Context) {
        // 分享一句话和一个应用下载链接的二维码
        val shareword  = appconfig.shareword
        val downloadurl = appconfig.downloadurl
        val appName = AppUtils.getAppName()
        var shareword2 = shareword.replace("{appname}", appName)
        shareword2 = shareword2.replace("{downloadurl}", downloadurl)
        if(UserManager.getInstance().isLogin){
            var my_invite_code = UserManager.getInstance().user.my_invite_code
            var magicName ="123456"
            shareword2 = shareword2.replace(magicName, my_invite_code)
        }

        val newInstance = XPopup.Builder(context) as XPopup.Builder
        newInstance.asCustom(TitleQrCodePopup(context, "自动化工具",shareword2,String.format("下载《%s》App，手机赚钱一键搞定","自动化工具"),"保存图片","返回")).show()
    }
    /**
     * The endpoint comes from the "scriptsearchurl" entry in keymap. It is null when no applied
     * config supplied that key.
     */
    fun search(searchword: String,page: Int, litmit: Int): Observable<List<Script>>{
        var scriptsearchurl = getKeyValue("scriptsearchurl")
        return  androidJsApiService.searchScripts(scriptsearchurl,UserManager.getInstance().userToken,UserManager.getInstance().userLevel,searchword,page, litmit)
    }
    fun getBarButtons():Barbuttons? {
        return if(configState>0) appconfig.barbuttons  else null
    }
    fun getActionButtons():Actionbuttons? {
        return if(configState>0) appconfig.actionbuttons else null
    }
    fun getPermission():List<AppPermission>? {
        return if(configState>0) appconfig.permission else null
    }
    fun getInviteactions():String? {
        return if(configState>0) appconfig.inviteactions else null
    }

    fun getShortcuts():List<ShortcutsItem>? {
        return if(configState>0) appconfig.shortcuts else null
    }
    fun getFragmentItem(fragmenttype:String): FragmentItem {
        // Falls back to a local-script item when no fragment name matches. Before the first config
        // has arrived (and none was saved) the bundled one gives the tabs.
        return (getAppConfig() ?: appconfig).fragment.find { it.name == fragmenttype }?:FragmentItem("本地脚本","本地",null,null,FragmentCreater.TYPE_LOCAL,null)
    }
}
