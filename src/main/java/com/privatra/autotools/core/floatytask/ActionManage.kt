/*
 * Keeps one registry of stored task actions per process and runs them by name. On first use the
 * singleton loads the TaskAction list from the Room DAO on an io thread. It sorts source 0 entries
 * into floatyTaskActionMap and source 1 entries into keyTaskActionMap, both keyed by name, and
 * creates a runner for each action type in ActionRunnerMap. runfloatyAction looks up or builds the
 * runner for an action's type and runs it on a cached background thread, reporting failure by
 * toast. The maps are synchronized wrappers because loading and running happen on different
 * threads.
 */
package com.privatra.autotools.core.floatytask

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.privatra.autotools.core.floatytask.runner.AppActionRunner
import com.privatra.autotools.core.floatytask.runner.AutomatorActionRunner
import com.privatra.autotools.core.floatytask.runner.ScriptTaskActionRunner
import com.privatra.autotools.core.floatytask.runner.SystemActionRunner
import com.privatra.autotools.core.floatytask.runner.TaskActionRunner
import com.privatra.autotools.core.room.AppDatabase
import com.privatra.autotools.core.room.entity.TaskAction
import com.privatra.config.bean.config.FloatButtonConfig
import com.privatra.constant.BasePref
import io.reactivex.schedulers.Schedulers
import java.util.Collections
import java.util.HashMap

class ActionManage private constructor() {
    var floatyTaskActionMap:MutableMap<String, TaskAction> = Collections.synchronizedMap(HashMap<String,TaskAction>())
    var ActionRunnerMap:MutableMap<Int, TaskActionRunner?> = Collections.synchronizedMap(HashMap<Int,TaskActionRunner?>())
    var keyTaskActionMap:MutableMap<String, TaskAction> = Collections.synchronizedMap(HashMap<String, TaskAction>())
    var floatbuttonConfig:FloatButtonConfig = BasePref.getFloatButtonConfig("floatbutton")
    /**
     * Loading is asynchronous, so calls made right after getInstance can find the maps still empty
     * and take the not-configured branch.
     */
    init{
        loaddata()
    }
    fun runFloatyTaskName(name:String) {
        if(floatyTaskActionMap[name]!=null) {
            runfloatyAction(floatyTaskActionMap[name]!!)
        }else {
            //没有定义动作，空白运行做下标示
            ToastUtils.showLong("$name：暂未配置动作")

        }
    }
    fun runfloatyAction(floatyTaskAction:TaskAction) {
        ThreadUtils.executeByCached(object : ThreadUtils.Task<Boolean>() {
            @Throws(Throwable::class)
            override fun doInBackground(): Boolean {
                // A runner that is missing from the map, or stored as null, is built fresh for
                // this run but is not saved back.
                var taskActionRunner: TaskActionRunner? = ActionRunnerMap[floatyTaskAction.actiontype]
                if (taskActionRunner == null) taskActionRunner =
                    getActionRunner(floatyTaskAction.actiontype)
                // For an unknown actiontype this throws on the background thread. onFail shows
                // a toast for it.
                if (taskActionRunner == null) throw NullPointerException()
                return taskActionRunner.run(floatyTaskAction)
            }
            override fun onSuccess(result: Boolean?) {}
            override fun onCancel() {}
            override fun onFail(t: Throwable) {
                ToastUtils.showLong("${floatyTaskAction.name}：动作运行失败")
            }
        })
    }

    /**
     * Type 2 maps to the script runner just as RUNER_SCRIPT does, and any other unlisted type
     * gives null.
     */
    fun getActionRunner(eventtype: Int): TaskActionRunner? {
        return when(eventtype){
            RUNER_SYSTEM->SystemActionRunner()
            RUNER_SCRIPT->ScriptTaskActionRunner()
            2->ScriptTaskActionRunner()
            RUNER_ACCESSIBILITY->AutomatorActionRunner()
            RUNER_APP->AppActionRunner()
            else -> null
        }
    }
    fun loaddata(){
        AppDatabase.getInstance().taskactionDao().obfindAll()
            .subscribeOn(Schedulers.io()).subscribe { data ->
                data.forEach{
                    // Actions with any other source still get a runner entry but go into neither
                    // name map. A later action with the same name replaces the earlier one.
                    when (it.source) {
                        0 -> {
                            floatyTaskActionMap[it.name] = it
                        }
                        1 -> {
                            keyTaskActionMap[it.name] = it
                        }
                    }
                    // Because containsKey is used, a type whose runner is null is recorded once
                    // and is not rebuilt for later actions of that type.
                    if (!ActionRunnerMap.containsKey(it.actiontype))
                        ActionRunnerMap[it.actiontype] = getActionRunner(it.actiontype)
                }
            }
    }
    fun getRunningTaskActionRunner(actiontype:Int): TaskActionRunner? {
        return ActionRunnerMap[actiontype]
    }
    companion object {
        const val RUNER_SYSTEM: Int = 0
        const val RUNER_SCRIPT: Int = 1
        const val RUNER_ACCESSIBILITY: Int = 3
        const val RUNER_APP: Int = 4

        /**
         * Synchronized lazy creation gives a single instance, and so a single database load, even
         * when several threads call getInstance first.
         */
        private val instance: ActionManage by lazy(mode=LazyThreadSafetyMode.SYNCHRONIZED){ ActionManage() }

        fun getInstance() = instance
    }
}
