/*
 * Runs user-configured actions and spoken commands. A floating-button action is looked up by name
 * in floatyTaskActionMap and handed on a pool thread to a runner chosen by its action type. Voice
 * text goes through runCommandWord, which tries a stored script task first, then fixed two- or
 * three-character words, then prefixed phrases, and finally an installed app's name. Gestures and
 * system keys wait for the accessibility service before calling it. The single instance starts
 * loading task actions from the database when it is built, and openKeyObserver registers it as a
 * key listener.
 */
package com.privatra.autotools.core.taskbinder

import android.os.Build
import android.view.KeyEvent
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.VibrateUtils
import com.privatra.automator.accessibility.AccessibilityService
import com.privatra.automator.accessibility.OnKeyListener
import com.privatra.autotools.core.accessibility.AccessibilityServiceTool
import com.privatra.autotools.core.room.AppDatabase
import com.privatra.autotools.core.room.entity.TaskAction
import com.privatra.autotools.core.script.Scripts
import com.privatra.autotools.core.taskbinder.runner.AutomatorActionRunner
import com.privatra.autotools.core.taskbinder.runner.FunctionActionRunner
import com.privatra.autotools.core.taskbinder.runner.ScriptTaskActionRunner
import com.privatra.autotools.core.taskbinder.runner.SystemActionRunner
import com.privatra.autotools.core.taskbinder.runner.TaskActionRunner
import com.privatra.autotools.core.wakeup.recog.RecogEvent
import com.privatra.config.bean.config.FloatButtonConfig
import com.privatra.constant.BasePref
import com.privatra.event.AppActionRunner
import com.privatra.utils.AppUtils
import com.privatra.utils.DialogUtils
import com.privatra.widget.reward.RewardPopup
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * A singleton with a private constructor, so callers reach it through actionmanager; as an
 * OnKeyListener it receives key events in onKeyEvent once openKeyObserver has registered it.
 */
class ActionManager private constructor() : OnKeyListener {

    /**
     * These values are matched against TaskAction.actiontype in getActionRunner; 2 has no constant
     * here but also selects the script runner.
     */
    companion object {
        //系统事件
        const val RUNER_SYSTEM = 0

        //脚本任务事件
        const val RUNER_SCRIPT = 1

        //无障碍
        const val RUNER_ACCESSIBILITY = 3

        //应用操作
        const val RUNER_APP = 4

        /**
         * With SYNCHRONIZED, concurrent first calls still build one instance, and building it
         * starts loaddata.
         */
        val actionmanager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ActionManager()
        }

    }


    /**
     * Read-only map type, so it is replaced as a whole rather than edited in place.
     */
    var floatyTaskActionMap: Map<String, TaskAction> = HashMap()

    /**
     * Runner cache keyed by action type; runfloatyAction reads it first, and a runner made by
     * getActionRunner on a miss is not put back here.
     */
    var ActionRunnerMap: Map<Int, TaskActionRunner> = HashMap()

    /**
     * Key-bound actions by name, cleared and refilled by openKeyObserver.
     */
    var keyTaskActionMap: MutableMap<String, TaskAction> = HashMap()

    /**
     * Read once when the instance is built and not reloaded by any code here.
     */
    var floatbuttonConfig : FloatButtonConfig = BasePref.getFloatButtonConfig("floatbutton");


    /**
     * The query in loaddata runs asynchronously, so the constructor returns before any data
     * arrives.
     */
    init {
        loaddata()
    }

    /**
     * An unknown name, or one not yet loaded, only shows a "no action configured" toast.
     */
    fun runFloatyTaskName(name: String) {
        if (floatyTaskActionMap.get(name) != null) {
            val floatyTaskAction = floatyTaskActionMap.get(name)!!
            runfloatyAction(floatyTaskAction)
        } else {
            ToastUtils.showLong("$name：暂未配置动作")
        }
    }


    fun runfloatyAction(floatyTaskAction: TaskAction) {
        // The action runs on a cached pool thread, so a slow runner never blocks the caller. The
        // result ends in a callback that does nothing, and a failure shows a toast.
        ThreadUtils.executeByCached(object : ThreadUtils.Task<Boolean>() {
            override fun doInBackground(): Boolean {
                // An action type that getActionRunner does not map, for example 5, gives null
                // here; the !! below then throws inside doInBackground, and ThreadUtils reports
                // that through onFail, which shows the failure toast.
                var runner = ActionRunnerMap.get(floatyTaskAction.actiontype)
                if (runner == null) {
                    runner = getActionRunner(floatyTaskAction.actiontype)
                }
                var run = runner!!.run(floatyTaskAction)
                return run
            }


            override fun onCancel() {
            }

            override fun onFail(t: Throwable) {
                LogUtils.e(t)
                ToastUtils.showLong("动作执行失败")
            }

            override fun onSuccess(result: Boolean?) {
            }

        })
    }


    /**
     * Maps 0 to the system runner, 4 to the function runner, 1 or 2 to the script runner and 3 to
     * the automator runner; any other value gives null. Each call builds a new runner.
     */
    fun getActionRunner(eventtype: Int): TaskActionRunner? {
        when (eventtype) {
            RUNER_SYSTEM ->
                return SystemActionRunner()
            RUNER_APP -> {
                return FunctionActionRunner()
            }
            RUNER_SCRIPT, 2 ->
                return ScriptTaskActionRunner()
            RUNER_ACCESSIBILITY ->
                return AutomatorActionRunner()
        }
        return null
    }


    /**
     * Subscribes on the io scheduler and hands the rows to LoaddataConsumer together with this
     * manager.
     */
    fun loaddata() {
        AppDatabase.getInstance().taskactionDao().obfindAll().subscribeOn(Schedulers.io())
            .subscribe(LoaddataConsumer(this))
    }


    /**
     * Reads the cache only; it gives null for any type that was never cached, even when
     * runfloatyAction could still build a runner for it.
     */
    fun getRunningTaskActionRunner(actiontype: Int): TaskActionRunner? {
        return ActionRunnerMap.get(actiontype)
    }

    fun stopKeyObserver() {}

    fun openKeyObserver() {
        // Runs on GlobalScope, so nothing here ties it to a lifecycle. take(1) fills the key map
        // from one emission only, so later database changes do not reach it. That subscription is
        // asynchronous, so the wait for the accessibility service and the listener registration do
        // not wait for the map to be filled.
        GlobalScope.launch(block = {
            keyTaskActionMap.clear()
            // 查询关联事件
            AppDatabase.getInstance().taskactionDao().obfindAllKeyAction().take(1).subscribeOn(Schedulers.io())
                .subscribe { it.forEach { action -> keyTaskActionMap.put(action.name, action) } }
            AccessibilityServiceTool.waitForAccessibilityServiceEnabled()
            com.privatra.automator.accessibility.AccessibilityService.accessibilityService?.onKeyObserver?.addListener(this@ActionManager)
        })
    }

    /**
     * Uses only the recognizer's best result; returns whether runCommandWord handled it.
     */
    fun runVoiceControl(recogn: RecogEvent): Boolean {
        val bestResult = recogn.bestResult
        return runCommandWord(bestResult)
    }

    /**
     * Returns true only when a branch reports that it acted. The database is queried on the
     * caller's thread.
     */
    fun runCommandWord(cmd: String): Boolean {
        // Full-width periods are removed wherever they occur, then outer spaces are trimmed.
        val replace = cmd.replace("。", "")
        var cmd = replace.trim()
        // An exact task-name match comes before every built-in word, so a script named "返回" runs
        // instead of the back action; when several tasks match, the first one is used.
        val tasks = AppDatabase.getInstance().scriptTaskDao().queryTasksByName(cmd)
        if (tasks != null && tasks.size > 0) {
            Scripts.runTask(tasks.get(0))
            return true
        } else if (cmd.length == 2) {
            when (cmd.trim()) {
                "返回" -> {
                    return back()
                }
                "退出" ->
                    return back()
                "上滑" ->
                    return upswipe()

                "下滑" ->
                    return downswipe()

                "右滑" -> {
                    return rightswipe()
                }

                "左滑" -> {
                    return leftswipe()
                }
                "关机" -> {

                }

                "启动" -> {
                    ARouter.getInstance().build("/script/usermain").navigation()
                }

                "打开" -> {
                    ARouter.getInstance().build("/script/usermain").navigation()
                }

                "工具" -> {
                    ARouter.getInstance().build("/script/usermain").navigation()
                }

                "首页" -> {
                    // If the service is still null after the wait, the !! throws to the caller.
                    AccessibilityServiceTool.waitForAccessibilityServiceEnabled()
                    return AccessibilityService.accessibilityService!!.home()

                }

                "锁屏" -> {
                    AccessibilityServiceTool.waitForAccessibilityServiceEnabled()
                    return AccessibilityService.accessibilityService!!.lockscreen()
                }

                "关屏" -> {
                    AccessibilityServiceTool.waitForAccessibilityServiceEnabled()
                    return AccessibilityService.accessibilityService!!.lockscreen()
                }

                "通知" -> {
                    AccessibilityServiceTool.waitForAccessibilityServiceEnabled()
                    return AccessibilityService.accessibilityService!!.notifications()
                }

                "最近" -> {
                    AccessibilityServiceTool.waitForAccessibilityServiceEnabled()
                    return AccessibilityService.accessibilityService!!.recents()
                }

                "签到" -> {
                    // A success shows a toast; a failure does nothing.
                    DialogUtils.showRewardPopup(Utils.getApp(), object : RewardPopup.SignCallback {
                        override fun onSignSucceed() {
                            ToastUtils.showLong("签到成功")
                        }

                        override fun onSignFailed() {
                        }

                    })
                }

                "扫码" -> {
                    AppActionRunner.scan(Utils.getApp(), -1)
                }

                "拍照" -> {
                    AppUtils.launchAppName("相机")
                }

                "听歌" -> {

                }

                "分屏" -> {
                    AccessibilityServiceTool.waitForAccessibilityServiceEnabled()
                    // Below API N this returns false rather than throwing, unlike the swipe
                    // methods.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        return AccessibilityService.accessibilityService!!.splitScreen()
                    }
                    return false
                }

                "震动" -> {
                    // Vibrates for 1000 ms and reports success without checking anything else.
                    VibrateUtils.vibrate(1000)
                    return true
                }

                else -> {
                    // Any other two-character text is tried as an app label and returns here, so
                    // it never reaches the prefix checks.
                    LogUtils.d("voice cmd " + cmd + " :查找是否该应用")
                    if (AppUtils.getAppPackageName(cmd) != null) {
                        AppUtils.launchAppName(cmd)
                        return true
                    }
                    return false
                }
            }
        } else if (cmd.length == 3) {
            // Only the four directional phrases are built in; any other three-character text is
            // tried as an app label.
            when (cmd.trim()) {
                "往上滑" -> {
                    return upswipe()
                }
                "往下滑" -> {
                    return downswipe()
                }
                "往右滑" -> {
                    return rightswipe()
                }
                "往左滑" -> {
                    return leftswipe()
                }
                else -> {
                    LogUtils.d("voice cmd " + cmd + " :查找是否该应用")
                    if (AppUtils.getAppPackageName(cmd) != null) {
                        AppUtils.launchAppName(cmd)
                        return true
                    }
                    return false
                }
            }
        }

        // Only text of length 0, 1 or at least 4 gets this far. Text starting with 返回 or 退出 is
        // tried as an app label in full, with the prefix kept.
        if (cmd.startsWith("返回") || cmd.startsWith("退出")) {
            if (AppUtils.getAppPackageName(cmd) != null) {
                AppUtils.launchAppName(cmd)
                return true
            }

        } else if (cmd.startsWith("关闭应用")) {
            // replace removes every occurrence, not just the prefix; "关闭应用相机" becomes "相机", and
            // the app-details settings page for that package is opened.
            cmd = cmd.replace("关闭应用", "").trim()
            if (AppUtils.getAppPackageName(cmd) != null) {
                AppUtils.launchAppDetailsSettings(AppUtils.getAppPackageName(cmd))
                this.forcestopApp()
                return true
            }
        } else if (cmd.startsWith("关闭")) {
            cmd = cmd.replace("关闭", "").trim()
            if (AppUtils.getAppPackageName(cmd) != null) {
                AppUtils.launchAppDetailsSettings(AppUtils.getAppPackageName(cmd))
                this.forcestopApp()
                return true
            }
        } else if (cmd.startsWith("启动应用")) {
            // Like "打开应用", this strips the prefix and launches by label.
            cmd = cmd.replace("启动应用", "").trim()
            if (AppUtils.getAppPackageName(cmd) != null) {
                AppUtils.launchAppName(cmd)
                return true
            }
        } else if (cmd.startsWith("打开应用")) {
            cmd = cmd.replace("打开应用", "").trim()
            if (AppUtils.getAppPackageName(cmd) != null) {
                AppUtils.launchAppName(cmd)
                return true
            }

        } else if (cmd.startsWith("启动工具")) {

        } else if (cmd.startsWith("启动脚本")) {
            // Looks the remaining name up as a script task and runs the first match.
            cmd = cmd.replace("启动脚本", "").trim()
            val scriptTasks = AppDatabase.getInstance().scriptTaskDao().queryTasksByName(cmd)
            if (scriptTasks != null && scriptTasks.size > 0) {
                Scripts.runTask(scriptTasks.get(0))
                return true
            }

        }
        // The last try uses cmd as it now stands, with any prefix already stripped. "启动工具相机"
        // matches no branch that changes it, so the whole text is looked up here and usually gives
        // false.
        if (AppUtils.getAppPackageName(cmd) != null) {
            AppUtils.launchAppName(cmd)
            return true
        }
        return false
    }

    /**
     * All four swipe methods pass the same first and last arguments; left and right swap their
     * middle pairs, and so do up and down. Below API N they throw NotImplementedError, which
     * runCommandWord does not catch.
     */
    fun leftswipe(): Boolean {
        AccessibilityServiceTool.waitForAccessibilityServiceEnabled()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return AccessibilityService.accessibilityService!!.rswipe(
                20,
                17,
                10,
                3,
                10,
                800L
            )
        throw kotlin.NotImplementedError("An operation is not implemented: VERSION.SDK_INT < N")
    }

    fun downswipe(): Boolean {
        AccessibilityServiceTool.waitForAccessibilityServiceEnabled()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return AccessibilityService.accessibilityService!!.rswipe(
                20,
                10,
                4,
                10,
                16,
                800L
            )
        throw kotlin.NotImplementedError("An operation is not implemented: VERSION.SDK_INT < N")
    }

    /**
     * The toast is shown before the wait for the service, so it appears even if the back action is
     * delayed.
     */
    fun back() : Boolean {
        ToastUtils.showLong("返回")
        AccessibilityServiceTool.waitForAccessibilityServiceEnabled()
        return AccessibilityService.accessibilityService!!.back()
    }
    fun upswipe(): Boolean {
        AccessibilityServiceTool.waitForAccessibilityServiceEnabled()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return AccessibilityService.accessibilityService!!.rswipe(
                20,
                10,
                16,
                10,
                4,
                800L
            )
        throw kotlin.NotImplementedError("An operation is not implemented: VERSION.SDK_INT < N")
    }

    fun rightswipe(): Boolean {
        AccessibilityServiceTool.waitForAccessibilityServiceEnabled()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return AccessibilityService.accessibilityService!!.rswipe(
                20,
                3,
                10,
                17,
                10,
                800L
            )
        throw kotlin.NotImplementedError("An operation is not implemented: VERSION.SDK_INT < N")
    }

    /**
     * The key code is turned into a lowercase name, e.g. KEYCODE_VOLUME_UP becomes "volume_up". It
     * is then only logged with the action type, and nothing is looked up in keyTaskActionMap.
     */
    override fun onKeyEvent(keyCode: Int, event: KeyEvent) {

        //先拿到键名
        var keyname = KeyEvent.keyCodeToString(keyCode)
        //拿到实际键名
        keyname = keyname.removePrefix("KEYCODE_")
        //转换为小写
        keyname = keyname.toLowerCase()

        if (event.action == KeyEvent.ACTION_DOWN) {
            LogUtils.d("当前动作：" + "按下" + keyname)
        } else if (event.action == KeyEvent.ACTION_UP) {
            LogUtils.d("当前动作：" + "抬起" + keyname)
        } else if (event.action == KeyEvent.ACTION_MULTIPLE) {
            LogUtils.d("当前动作：" + "点击一次" + keyname)
        } else {
            LogUtils.d("当前动作：" + "未知" + keyname)
        }
    }

    fun forcestopApp(): Boolean {
        return true
    }
}
