/*
 * Singleton that runs user-configured task actions and turns spoken commands into device actions.
 * Actions stored in the database are loaded at construction into name-keyed maps for the floating
 * button and for hardware keys, and one runner per action type is cached in actionRunnerMap.
 * runfloatyAction looks up or builds a runner and runs it on a cached background thread.
 * runCommandWord tries script tasks, fixed gesture and system words, app launches and an optional
 * script search in a fixed order. Gestures and system actions go through the accessibility service
 * after waiting for it, and openKeyObserver and stopKeyObserver add and remove this instance as a
 * key listener.
 */
package com.privatra.taskbinder

import android.os.Build
import android.view.KeyEvent
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.VibrateUtils
import com.privatra.automator.accessibility.AccessibilityService
import com.privatra.automator.accessibility.OnKeyListener
import com.privatra.autotools.core.accessibility.AccessibilityServiceTool
import com.privatra.autotools.core.accessibility.AccessibilityServiceTool.waitForAccessibilityServiceEnabled
import com.privatra.autotools.core.room.AppDatabase
import com.privatra.autotools.core.room.entity.TaskAction
import com.privatra.autotools.core.script.Scripts
import com.privatra.autotools.core.voicecontrol.recog.RecogEvent
import com.privatra.config.AppConfigManager
import com.privatra.config.bean.config.FloatButtonConfig
import com.privatra.constant.Pref
import com.privatra.event.scan
import com.privatra.taskbinder.runner.AutomatorActionRunner
import com.privatra.taskbinder.runner.FunctionActionRunner
import com.privatra.taskbinder.runner.ScriptTaskActionRunner
import com.privatra.taskbinder.runner.SystemActionRunner
import com.privatra.taskbinder.runner.TaskActionRunner
import com.privatra.ui.scripts.ScriptsSelectActivity
import com.privatra.utils.AppUtils
import com.privatra.utils.DialogUtils
import com.privatra.widget.reward.RewardPopup
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.Collections

/**
 * The private constructor means the only instance comes from actionmanager. It becomes an
 * OnKeyListener of the service only through openKeyObserver.
 */
class ActionManager private constructor() : OnKeyListener{


    companion object {
        /**
         * Action-type codes matched against TaskAction.actiontype in getActionRunner. Code 2 has
         * no constant here, but getActionRunner also handles it, as a script runner.
         */
        const val RUNER_SYSTEM = 0
        const val RUNER_SCRIPT = 1
        const val RUNER_ACCESSIBILITY = 3
        const val RUNER_APP = 4

         /**
          * Created once, on first access, under a lock. That first access also runs loaddata
          * through init, so the database query starts then.
          */
         val actionmanager: ActionManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED)
        {
            ActionManager()
        }


    }


    /**
     * Read from preferences once, when the instance is built. Later preference changes are not
     * seen unless this field is reassigned.
     */
    var floatbuttonConfig: FloatButtonConfig = Pref.getFloatButtonConfig("floatbutton");

    // key TaskName
    var floatyTaskActionMap: MutableMap<String, TaskAction> = Collections.synchronizedMap(HashMap<String, TaskAction>())
    /**
     * Runner cache keyed by actiontype. Values may be null, because loaddata stores whatever
     * getActionRunner returns, which is null for a type it does not know. The synchronized wrapper
     * matters because loaddata writes from an io thread while runfloatyAction reads from a
     * background task.
     */
    var actionRunnerMap: MutableMap<Int, TaskActionRunner?> = Collections.synchronizedMap(HashMap<Int, TaskActionRunner?>())

    /**
     * Key-bound actions keyed by name. loaddata fills this map and openKeyObserver refills it, but
     * onKeyEvent does not read it.
     */
    var keyTaskActionMap: MutableMap<String, TaskAction> = Collections.synchronizedMap(HashMap<String, TaskAction>())

    init {
        // Only starts the load on an io thread, so the maps may still be empty when the first
        // caller uses them.
        loaddata()
    }

    fun runFloatyTaskName(name: String) {

        // A missing name gives a toast instead of an exception. Each name maps to a single action,
        // the last one loaded under that name.
        if(floatyTaskActionMap.get(name)!=null){
            val floatyTaskAction = floatyTaskActionMap.get(name)

            runfloatyAction(floatyTaskAction!!)

        }else{
            ToastUtils.getDefaultMaker().show( name + "：暂未配置动作")

        }
    }


    /**
     * Runs off the caller's thread. The boolean result reaches only an empty callback, so the
     * caller never learns the outcome. A failure is logged and shown as a toast.
     */
    fun runfloatyAction(floatyTaskAction: TaskAction) {
        // If the cache holds null for the type, a fresh runner is built but not stored, so the
        // next call builds another. For an actiontype that getActionRunner does not know, the
        // runner stays null, the !! throws, and the task ends in onFail.
        ThreadUtils.executeByCached(object : ThreadUtils.Task<Boolean>(){
            override fun doInBackground(): Boolean {
                var taskActionRunner = actionRunnerMap.get(floatyTaskAction.actiontype)
                if(taskActionRunner ==null ){
                    taskActionRunner = getActionRunner(floatyTaskAction.actiontype)
                }
                return taskActionRunner!!.run(floatyTaskAction)
            }


            override fun onSuccess(result: Boolean?) {
            }

            override fun onCancel() {

            }

            override fun onFail(t: Throwable) {
                LogUtils.e(t)
                ToastUtils.getDefaultMaker().show(floatyTaskAction.name + "：动作执行失败")
            }

        })
    }


    /**
     * Builds a new runner on every call and leaves caching to the callers. Example: RUNER_SYSTEM
     * (0) gives a SystemActionRunner, 1 and 2 both give a ScriptTaskActionRunner, and any other
     * value, such as 5, gives null.
     */
    fun getActionRunner(eventtype:Int): TaskActionRunner? {
        var taskActionRunner:TaskActionRunner?=null
        when(eventtype){
            RUNER_APP ->
            {
                taskActionRunner =
                    FunctionActionRunner()
            }
            RUNER_ACCESSIBILITY->{
                taskActionRunner = AutomatorActionRunner()
            }
            RUNER_SYSTEM ->{
                taskActionRunner = SystemActionRunner()
            }
            RUNER_SCRIPT ->{
                taskActionRunner = ScriptTaskActionRunner()
            }
            2-> {
                taskActionRunner = ScriptTaskActionRunner()
            }
        }
        return taskActionRunner
    }

    fun loaddata() {
        // Each action is filed by source into the floaty or key map, with its name as key, so a
        // later action with the same name replaces an earlier one. Actions of other sources only
        // seed runners. Entries are added here but never removed.
        AppDatabase.getInstance().taskactionDao().obfindAll().subscribeOn(Schedulers.io()).subscribe{
            // Below Android N, nothing is put into any map.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                it.forEach { action ->
                    if (action.source==TaskAction.SOURCE_FLOAT) {
                        floatyTaskActionMap.put(
                            action.name,
                            action
                        )
                    }else if (action.source==TaskAction.SOURCE_KEY) {
                        keyTaskActionMap.put(
                            action.name,
                            action
                        )
                    }
                    // One runner per action type, created the first time that type is seen and
                    // shared by all actions of that type.
                    if (!actionRunnerMap.containsKey(action.actiontype)) {
                        actionRunnerMap.put(action.actiontype,  getActionRunner(action.actiontype))
                    }

                }

            }
        }
    }

fun getRunningTaskActionRunner(actiontype: Int): TaskActionRunner? {


    // Only reads the cache. Unlike runfloatyAction, it never creates a runner, so an uncached type
    // returns null.
    if(actionRunnerMap.get(actiontype)!=null){
        return  actionRunnerMap.get(actiontype)
    }
        return  null
    }


    fun openKeyObserver() {
        GlobalScope.launch {
            // The map is cleared before the one-shot reload, so key actions are absent until that
            // query emits. take(1) limits this reload to a single emission.
            keyTaskActionMap.clear()
          AppDatabase.getInstance().taskactionDao().obfindAllKeyAction().take(1).subscribeOn(Schedulers.io()).subscribe{
              it.forEach { action -> keyTaskActionMap.put(action.name, action) }
          }
            // The listener is registered only after the wait call returns. Because this runs
            // inside GlobalScope.launch, the caller of openKeyObserver is not held up.
            AccessibilityServiceTool.waitForAccessibilityServiceEnabled();

            // The safe calls mean nothing is registered if the service instance or its key
            // observer is null at this point.
            AccessibilityService.getAccessibilityService()?.onKeyObserver?.addListener(this@ActionManager);


        }
    }

    fun stopKeyObserver() {

        // Removes the same instance that openKeyObserver added. With no service instance, this
        // does nothing.
        AccessibilityService.getAccessibilityService()?.onKeyObserver?.removeListener(this@ActionManager);
    }

    fun runVoiceControl(recogn: RecogEvent): Boolean {
        // Only the best recognition result is used, and the boolean from runCommandWord is passed
        // back unchanged.
        return runCommandWord(recogn.bestResult)
    }

    /** Runs the first script task stored under this name; false when there is none. */
    private fun runTaskNamed(name: String): Boolean {
        val tasks = AppDatabase.getInstance().scriptTaskDao().queryTasksByName(name)
        if (tasks != null && tasks.size > 0) {
            Scripts.runTask(tasks[0], null, null)
            return true
        }
        return false
    }

    fun runCommandWord(cmd: String): Boolean {
        // The ideographic full stop is removed wherever it appears and whitespace is trimmed, so
        // "返回。" becomes "返回". Lookups then go in order: wake-up phrase, task name, fixed two- or
        // three-character words, prefix commands, installed app name, and last an optional script
        // search. The first that succeeds returns true.
        var bestResult1 = cmd.replace("。", "")
        bestResult1 = bestResult1.trim()
        val findTasksByWakeUp =
            com.privatra.autotools.core.room.AppDatabase.getInstance().scriptTaskDao()
                .queryTasksByWakeUp(bestResult1)
        // When several tasks share the wake-up phrase, only the first one returned by the query
        // runs.
        if (findTasksByWakeUp != null && findTasksByWakeUp.size > 0) {

            Scripts.runTask(findTasksByWakeUp[0], null, null)
            return true
        } else {


            if (runTaskNamed(bestResult1)) {
                return true
            } else {
                // Fixed words are matched by exact length first. Branches that return end the
                // lookup. Branches without a return (启动, 工具, 打开, 扫码, 拍照, 相机, 签到) leave the when
                // and go on to the app-name lookup and optional search below, and the result comes
                // from there.
                if (bestResult1.length == 2) {
                    when (bestResult1.trim()) {
                        "上滑" -> {
                            return upswipe()
                        }
                        "关屏" -> {
                            // Each accessibility action waits for the service first; the !!
                            // expects an instance to exist once that wait returns.
                            waitForAccessibilityServiceEnabled()
                            return AccessibilityService.getAccessibilityService()!!.lockscreen()
                        }
                        "返回" -> {
                            return back()
                        }
                        "下滑" -> {
                            return downswipe()
                        }
                        "关机" -> {
                        }
                        "分屏" -> {
                            waitForAccessibilityServiceEnabled()
                            // splitScreen is called only on Android N and later; earlier versions
                            // report false.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                return AccessibilityService.getAccessibilityService()!!
                                    .splitScreen()
                            } else {
                                return false
                            }
                        }
                        "启动" -> {
                            ARouter.getInstance().build("/script/usermain").navigation();
                        }
                        "右滑" -> {
                            return rightswipe()
                        }
                        "听歌" -> {
                        }
                        "工具" -> {
                            ARouter.getInstance().build("/script/usermain").navigation();
                        }
                        "左滑" -> {
                            return leftswipe()
                        }
                        "打开" -> {
                            ARouter.getInstance().build("/script/usermain").navigation();
                        }
                        "扫码" -> {
                            // Opens the scanner from the top activity with -1 as the second
                            // argument. With no activity showing, nothing happens.
                            val topActivity = ActivityUtils.getTopActivity()
                            if (topActivity != null) {
                                scan(topActivity, -1)
                            }
                        }
                        "拍照" -> {
                            AppUtils.launchAppName("相机")
                        }
                        "最近" -> {
                            waitForAccessibilityServiceEnabled()
                            return AccessibilityService.getAccessibilityService()!!.recents()
                        }
                        "相机" -> {
                            AppUtils.launchAppName("相机")
                        }
                        "签到" -> {
                            // Shows the reward popup with the application context. Only success
                            // gives feedback, as a toast.
                            DialogUtils.showRewardPopup(Utils.getApp(),
                                object : RewardPopup.SignCallback {
                                    override fun onSignSucceed() {
                                        ToastUtils.getDefaultMaker().show("签到成功")
                                    }

                                    override fun onSignFailed() {
                                    }
                                }
                            )
                        }
                        "退出" -> {
                            return back()
                        }
                        "通知" -> {
                            waitForAccessibilityServiceEnabled()
                            return AccessibilityService.getAccessibilityService()!!.notifications()
                        }
                        "锁屏" -> {
                            waitForAccessibilityServiceEnabled()
                            return AccessibilityService.getAccessibilityService()!!.lockscreen()
                        }
                        "震动" -> {
                            // Vibrates for 1000 ms, one second, and always reports success.
                            VibrateUtils.vibrate(1000)
                            return true
                        }
                        "首页" -> {
                            waitForAccessibilityServiceEnabled()
                            return AccessibilityService.getAccessibilityService()!!.home()
                        }

                        else -> {

                            LogUtils.d("voice cmd $bestResult1 :查找是否该应用")
                            // Any other two-character phrase is treated as an app name. It
                            // launches only if AppUtils resolves a package for it; otherwise the
                            // method returns false.
                            if (AppUtils.getPackageName(bestResult1) != null) {
                                AppUtils.launchAppName(bestResult1)
                                return true;

                            }
                            return false
                        }
                    }
                } else if (bestResult1.length == 3) {
                    // The four three-character phrases map to the same swipes as their
                    // two-character forms. Anything else goes to the app-name check, and every
                    // branch here returns.
                    when (bestResult1.trim()) {
                        "往下滑" -> {
                            return downswipe()
                        }
                        "往右滑" -> {
                            return rightswipe()
                        }
                        "往左滑" -> {
                            return leftswipe()
                        }
                        "往上滑" -> {
                            return upswipe()
                        }
                        else -> {


                            LogUtils.d("voice cmd $bestResult1 :查找是否该应用")
                            if (AppUtils.getPackageName(bestResult1) != null) {
                                AppUtils.launchAppName(bestResult1)
                                return true

                            }
                            return false

                        }
                    }
                }

                // Prefix commands; those starting with 返回/退出 go straight to the app lookup below
                if (!bestResult1.startsWith("返回") && !bestResult1.startsWith("退出")) {

                    //关闭哪个应用
                    if (bestResult1.startsWith("关闭") && !bestResult1.startsWith("关闭应用")) {

                        // replace removes every occurrence of the prefix, not only the first, and
                        // then the result is trimmed, so "关闭 相机" gives "相机". When a package
                        // resolves, its system app-details screen opens and true is returned.
                        // Otherwise the method returns false without trying the app-name lookup
                        // below.
                        var bestResult2 = bestResult1.replace("关闭", "")
                        bestResult2 = bestResult2.trim()
                        if (AppUtils.getPackageName(bestResult2) != null) {
                            com.blankj.utilcode.util.AppUtils.launchAppDetailsSettings(
                                AppUtils.getPackageName(
                                    bestResult2
                                )
                            )

                            forcestopApp()

                            return true
                        }
                        return false
                    } else if (bestResult1.startsWith("关闭应用")) {
                        // Same as the branch above but with the longer prefix, which is why that
                        // branch excludes it: "关闭应用相机" must lose four characters, not two.
                        var bestResult2 = bestResult1.replace("关闭应用", "")
                        bestResult2 = bestResult2.trim()
                        if (AppUtils.getPackageName(bestResult2) != null) {
                            com.blankj.utilcode.util.AppUtils.launchAppDetailsSettings(
                                AppUtils.getPackageName(
                                    bestResult2
                                )
                            )
                            forcestopApp()

                            return true
                        }
                        return false

                    } else if (bestResult1.startsWith("启动应用")) {
                        // Launches by the name left after the prefix. An unknown name returns
                        // false here instead of reaching the search below.
                        var bestResult2 = bestResult1.replace("启动应用", "")
                        bestResult2 = bestResult2.trim()
                        if (AppUtils.getPackageName(bestResult2) != null) {
                            AppUtils.launchAppName(bestResult2)
                            return true
                        }
                        return false
                    } else if (bestResult1.startsWith("打开应用")) {
                        var bestResult2 = bestResult1.replace("打开应用", "")
                        bestResult2 = bestResult2.trim()
                        if (AppUtils.getPackageName(bestResult2) != null) {
                            AppUtils.launchAppName(bestResult2)
                            return true
                        }
                        return false
                    } else if (bestResult1.startsWith("启动工具") || bestResult1.startsWith("启动脚本")
                    ) {

                        // Both prefixes are four characters, so substring(4) leaves the task name:
                        // "启动脚本 签到" gives "签到". If no task has that name, control falls through to
                        // the app-name lookup of the whole phrase.
                        val taskname =
                            bestResult1.substring(4).trim()
                        if (runTaskNamed(taskname)) {
                            return true
                        }
                    }
                }
                // Last fixed lookup, which treats the whole phrase as an app name.
                if (AppUtils.getPackageName(bestResult1) != null) {
                    AppUtils.launchAppName(bestResult1)
                    return true
                } else {
                    // The script search runs only when this preference is enabled. One hit runs
                    // directly, several open a selection screen, and none does nothing. The method
                    // still returns false, because the hits are handled in doOnNext and not
                    // returned.
                    if (Pref.def().getBoolean("key_wakeup_script_search", false)) {
                        AppConfigManager.search(bestResult1, 1, 50)
                            .doOnNext(Consumer {
                                if (it.size == 1) {
                                    Scripts.runScript(it[0], null, null)
                                } else if (it.size > 0) {
                                    ScriptsSelectActivity.showScriptsSelect(it)
                                }
                            }).subscribe()
                    }
                    return false
                }

            }
        }
    }

    fun leftswipe(): Boolean {
        // Each swipe waits for the accessibility service and calls rswipe only on Android N and
        // later. leftswipe passes 20, 17, 10 and 3, then 10 and 800. rightswipe swaps the second
        // and fourth values to 3 and 17.
        waitForAccessibilityServiceEnabled()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            val x =
                20
            val y =
                17
            val offset =
                10
            val stepCount =
                3
            return AccessibilityService.getAccessibilityService()!!
                .rswipe(x, y, offset, stepCount, 10, 800)
        } else {
            TODO("VERSION.SDK_INT < N")
        }
    }

    fun downswipe(): Boolean {
        waitForAccessibilityServiceEnabled()
        // downswipe and upswipe share 20, 10, 10 and 800 but differ in offset and the fifth
        // argument. Here offset 4 gives 4 * 4 = 16, while upswipe's offset 16 gives 16 / 4 = 4.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val x =
                20
            val y =
                10
            val offset =
                4
            val stepCount =
                10
            return AccessibilityService.getAccessibilityService()!!
                .rswipe(x, y, offset, stepCount, offset * 4, 800)
        } else {
            TODO("VERSION.SDK_INT < N")
        }
    }

    fun back(): Boolean {
        // The toast is shown before waiting for the service, so it appears even while the wait is
        // still pending.
        ToastUtils.getDefaultMaker().show("返回")

        waitForAccessibilityServiceEnabled()
        return AccessibilityService.getAccessibilityService()!!.back()
    }

    fun upswipe(): Boolean {
        waitForAccessibilityServiceEnabled()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val x =
                20
            val y =
                10
            val offset =
                16
            val stepCount =
                10
            return AccessibilityService.getAccessibilityService()!!
                .rswipe(x, y, offset, stepCount, offset / 4, 800)
        } else {
            TODO("VERSION.SDK_INT < N")
        }
    }

    fun rightswipe(): Boolean {
        waitForAccessibilityServiceEnabled()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val x = 20
            val y = 3
            val offset = 10
            val stepCount = 17
            return AccessibilityService.getAccessibilityService()!!
                .rswipe(x, y, offset, stepCount, 10, 800)
        } else {
            TODO("VERSION.SDK_INT < N")
        }
    }

    override fun onKeyEvent(keyCode: Int, event: KeyEvent) {
        // keyCodeToString yields names such as "KEYCODE_VOLUME_UP". removePrefix drops the
        // "KEYCODE_" prefix and lowercases the rest, giving "volume_up".
        var temp:String=KeyEvent.keyCodeToString(keyCode)

        val substring = temp.removePrefix("KEYCODE_").lowercase(Locale.getDefault())
        var action = event.getAction();
        // Key events are only logged by action type; no stored key action is run from here.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            LogUtils.d("当前动作：按下"+substring)
        } else if (event.getAction() ==KeyEvent.ACTION_UP ) {
            LogUtils.d("当前动作：抬起"+substring)
        } else if (event.getAction() ==KeyEvent.ACTION_MULTIPLE ) {
            LogUtils.d("当前动作：点击一次"+substring)
        } else {
            LogUtils.d("当前动作：未知"+substring)

        }
    }

    fun forcestopApp(): Boolean {
        return true
    }


}
