package com.privatra.autotools.core.script

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.privatra.autotools.core.auto.DeveloperAutoJs
import com.privatra.autotools.core.debug.client.DebugClientService
import com.privatra.autotools.core.debug.server.DebugServerManager
import com.privatra.autotools.core.socketio.SocketIoManager
import com.privatra.autotools.core.webservice.WebService
import com.privatra.autotools.core.pio.PFiles
import com.privatra.autotools.core.room.AppDatabase
import com.privatra.autotools.core.room.entity.ScriptTask
import com.privatra.autotools.core.util.OkHttpUtils
import com.privatra.autotools.execution.ExecutionConfig
import com.privatra.autotools.execution.ScriptExecution
import com.privatra.autotools.execution.ScriptExecutionListener
import com.privatra.autotools.runtime.api.Console
import com.privatra.autotools.scriptsource.JavaScriptFileSource
import com.privatra.autotools.scriptsource.JavaScriptPassWordScriptSource
import com.privatra.autotools.scriptsource.JavaScriptUrlScriptSource
import com.privatra.autotools.scriptsource.JavaScriptZipScriptSource
import com.privatra.autotools.scriptsource.ScriptSource
import com.privatra.autotools.scriptsource.StringScriptSource
import com.privatra.config.AppConfigManager
import com.privatra.config.UserManager
import com.privatra.config.bean.config.Script
import com.privatra.constant.Pref
import com.privatra.event.EventMessage
import com.privatra.event.ScriptEvent
import com.privatra.utils.Callback
import java.io.File

/**
 * The one entry for running scripts from anywhere in the app: text, files, URLs, market
 * scripts (Script), stored tasks (ScriptTask), intents and the ScriptEvent messages; stopping
 * them; and the script actions of the market (share, star, save, download, upload). The runs themselves go to DeveloperAutoJs' ScriptEngineService.
 */
object Scripts {

    private val console = Console("scripts")

    private fun service() = DeveloperAutoJs.getInstance().scriptEngineService

    private fun toast(text: String) {
        ToastUtils.make().setBgColor(Color.RED).show(text)
    }

    // ---------------------------------------------------------------- running

    /** runs the source; a null config means run once, now */
    @JvmStatic
    @JvmOverloads
    fun runScriptSource(source: ScriptSource, config: ExecutionConfig? = null, listener: ScriptExecutionListener? = null): ScriptExecution {
        return service().execute(source, listener, config ?: ExecutionConfig())
    }

    /** runs the script file at path, in its own folder */
    @JvmStatic
    fun run(path: String?): ScriptExecution? {
        if (path == null || !File(path).isFile) {
            toast("脚本文件不存在: $path")
            return null
        }
        val config = ExecutionConfig().setWorkingDirectory(File(path).parent)
        return runScriptSource(JavaScriptFileSource(path), config, null)
    }

    /** runs the file loopTimes times, after delay ms and with interval ms between the runs */
    @JvmStatic
    fun runRepeatedly(file: ScriptFile, loopTimes: Int, delay: Long, interval: Long): ScriptExecution? {
        if (!file.isFile) {
            toast("脚本文件不存在: ${file.path}")
            return null
        }
        val config = ExecutionConfig()
            .setLoopTimes(loopTimes)
            .setDelay(delay)
            .setInterval(interval)
            .setWorkingDirectory(file.parent)
        return runScriptSource(file.toSource(), config, null)
    }

    /**
     * Runs what the text names: "scriptname:KEY" runs the script stored in the app config
     * under KEY, a JSON object is a Script, an http(s) URL is a remote script (.zip: a packed
     * project), an existing file path is a local script, anything else is script code.
     */
    @JvmStatic
    fun runstring(text: String?, config: ExecutionConfig?, listener: ScriptExecutionListener?): ScriptExecution? {
        if (text == null || TextUtils.isEmpty(text.trim())) {
            return null
        }
        val script = text.trim()
        return when {
            script.startsWith("scriptname:") -> {
                val name = script.substring("scriptname:".length).trim()
                val value = AppConfigManager.getKeyValue(name)
                if (value == null || value.startsWith("scriptname:")) {
                    toast("未找到脚本: $name")
                    null
                } else {
                    runstring(value, config, listener)
                }
            }
            script.startsWith("{") -> {
                val bean = try {
                    JSON.parseObject(script, Script::class.java)
                } catch (e: Exception) {
                    null
                }
                if (bean != null) runScript(bean, config, listener)
                else runScriptSource(StringScriptSource(script), config, listener)
            }
            script.startsWith("http://") || script.startsWith("https://") -> runUrlScript(null, script, null, config, listener)
            File(script).isFile -> {
                val cfg = config ?: ExecutionConfig().setWorkingDirectory(File(script).parent)
                runScriptSource(JavaScriptFileSource(script), cfg, listener)
            }
            else -> runScriptSource(StringScriptSource(script), config, listener)
        }
    }

    @JvmStatic
    fun runUrlScript(url: String?): ScriptExecution? {
        return runUrlScript(null, url, null, null, null)
    }

    /**
     * Runs the script at url (a .zip url is a packed project, unpacked into the script folder).
     * The name defaults to the file name in the url; a password makes it an encrypted script.
     */
    @JvmStatic
    fun runUrlScript(name: String?, url: String?, password: String?, config: ExecutionConfig?, listener: ScriptExecutionListener?): ScriptExecution? {
        if (url == null || TextUtils.isEmpty(url)) {
            return null
        }
        val source: ScriptSource = if (url.substringBefore('?').endsWith(".zip")) {
            val zipName = name ?: PFiles.getNameWithoutExtension(url.substringBefore('?'))
            JavaScriptZipScriptSource(zipName, url)
        } else if (!TextUtils.isEmpty(password)) {
            val bean = Script()
            bean.name = name ?: PFiles.getNameWithoutExtension(url.substringBefore('?'))
            bean.path = url
            bean.password = password
            JavaScriptPassWordScriptSource(bean)
        } else if (name != null) {
            JavaScriptUrlScriptSource(name, url)
        } else {
            JavaScriptUrlScriptSource(url)
        }
        return runScriptSource(source, config, listener)
    }

    @JvmStatic
    fun runScript(script: Script): ScriptExecution? {
        return runScript(script, null, null)
    }

    /**
     * Runs a market/config script by its type (ScriptTask.FROM_*): 0 a local file, 1 code in
     * path, 2 a url, 6 a folder (its main script), 7 a Script as JSON, 8 a stored task, 9 a zip.
     * A script with password and key is fetched and decrypted first.
     */
    @JvmStatic
    fun runScript(script: Script, config: ExecutionConfig?, listener: ScriptExecutionListener?): ScriptExecution? {
        val path: String? = script.path
        if (!TextUtils.isEmpty(script.password) && !TextUtils.isEmpty(script.key)) {
            return execute(JavaScriptPassWordScriptSource(script), script, config, listener)
        }
        if (path == null) {
            toast("脚本路径为空")
            return null
        }
        val name = script.name ?: PFiles.getNameWithoutExtension(path)
        return when (script.type) {
            ScriptTask.FROM_LOCAL -> {
                if (!File(path).isFile) {
                    toast("脚本文件不存在: $path")
                    null
                } else execute(JavaScriptFileSource(name, File(path)), script,
                    config ?: ExecutionConfig().setWorkingDirectory(File(path).parent), listener)
            }
            ScriptTask.FROM_STRING -> execute(StringScriptSource(name, path), script, config, listener)
            ScriptTask.FROM_URL, ScriptTask.FROM_REMOTE -> execute(JavaScriptUrlScriptSource(name, path), script, config, listener)
            ScriptTask.FROM_DIR -> runDir(name, path, config, listener)
            ScriptTask.FROM_SCRIPT -> {
                val inner = try {
                    JSON.parseObject(path, Script::class.java)
                } catch (e: Exception) {
                    null
                }
                if (inner != null && inner.type != ScriptTask.FROM_SCRIPT) runScript(inner, config, listener)
                else execute(StringScriptSource(name, path), script, config, listener)
            }
            ScriptTask.FROM_DAO -> runDaoScriptByUUId(path, config, listener)
            ScriptTask.FROM_ZIP -> execute(JavaScriptZipScriptSource(name, path), script, config, listener)
            ScriptTask.FROM_UNIAPP, ScriptTask.FROM_UNICLOUD -> {
                runUniAppAsset(path)
                null
            }
            else -> runstring(path, config, listener)
        }
    }

    private fun execute(source: ScriptSource, script: Script, config: ExecutionConfig?, listener: ScriptExecutionListener?): ScriptExecution {
        val cfg = config ?: ExecutionConfig()
        if (cfg.workingDirectory.isEmpty() && !script.workdir.isNullOrEmpty()) cfg.workingDirectory = script.workdir
        val runtime = script.runconfig?.runtime ?: 0L
        if (cfg.timerRunTime == 0L && runtime > 0) {
            // runconfig.runtime is the maximum run time in minutes
            cfg.timerRunTime = runtime * 60_000L
        }
        return service().execute(source, listener, cfg, script._id)
    }

    /** runs the main script of a folder: the one project.json names, else the one *main.js */
    private fun runDir(name: String, dir: String, config: ExecutionConfig?, listener: ScriptExecutionListener?): ScriptExecution? {
        val cfg = config ?: ExecutionConfig()
        cfg.workingDirectory = dir
        val main = File(dir, "main.js")
        val projectJson = File(dir, "project.json")
        var mainFile: File? = null
        if (projectJson.isFile) {
            try {
                val mainName = JSON.parseObject(PFiles.read(projectJson)).getString("main")
                if (mainName != null && File(dir, mainName).isFile) mainFile = File(dir, mainName)
            } catch (e: Exception) {
                console.warn("project.json 读取失败", e.message)
            }
        }
        if (mainFile == null) {
            val mains = File(dir).listFiles { f -> f.isFile && f.name.endsWith("main.js") }
            mainFile = if (main.isFile) main else if (mains != null && mains.size == 1) mains[0] else null
        }
        if (mainFile == null) {
            toast("目录中没有主脚本: $dir")
            return null
        }
        return runScriptSource(JavaScriptFileSource(name, mainFile), cfg, listener)
    }

    @JvmStatic
    fun runTask(task: ScriptTask): ScriptExecution? {
        return runTask(task, null, null)
    }

    /** runs a stored task by its source and path, with its delay, loops and interval */
    @JvmStatic
    fun runTask(task: ScriptTask, config: ExecutionConfig?, listener: ScriptExecutionListener?): ScriptExecution? {
        val cfg = config ?: ExecutionConfig()
            .setDelay(task.delay)
            .setInterval(task.interval)
            .setLoopTimes(if (task.looptime <= 0) 1 else task.looptime)
            .setLevel(task.level)
            .setTimerRunTime(task.runtime)
        if (config == null && task.groupname != null) {
            cfg.group = task.groupname
        }
        if (task.path == null) {
            toast("任务没有脚本: ${task.name}")
            return null
        }
        val script = Script()
        script.name = task.name
        script.path = task.path
        script.type = task.source
        script.password = task.password
        return runScript(script, cfg, listener)
    }

    @JvmStatic
    fun runDaoScriptByUUId(uuid: String?, config: ExecutionConfig?, listener: ScriptExecutionListener?): ScriptExecution? {
        val task = if (uuid == null) null else AppDatabase.getInstance().scriptTaskDao().queryByUuid(uuid)
        if (task == null) {
            toast("任务不存在")
            return null
        }
        return runTask(task, config, listener)
    }

    /** the Bmob cloud of the old version is gone: such scripts cannot be fetched any more */
    @JvmStatic
    fun runBmobScript(id: String?) {
        console.warn("Bmob 脚本已不再支持", id)
        toast("不支持的脚本来源")
    }

    /** runs the script the app config holds under the action name */
    @JvmStatic
    fun runAppScriptEvent(action: String) {
        ThreadUtils.executeByCached(object : ThreadUtils.SimpleTask<Any?>() {
            override fun doInBackground(): Any? {
                runstring("scriptname:$action", null, null)
                return null
            }

            override fun onSuccess(result: Any?) {}
        })
    }

    @JvmStatic
    fun handleIntent(context: Context, intent: Intent): Boolean {
        return ScriptIntents.handleIntent(context, intent)
    }

    /** the uni-app mini-program SDK is not part of this build: nothing is registered */
    @JvmStatic
    fun initUniMpsdk() {
        console.info("uni-app 小程序 SDK 未接入")
    }

    @JvmStatic
    fun runUniAppAsset(path: String?) {
        console.warn("uni-app 小程序 SDK 未接入, 无法打开", path)
        toast("当前版本不支持小程序")
    }

    // ---------------------------------------------------------------- stopping

    /** stops the running scripts (scope 0: all, else those of level <= scope) and toasts */
    @JvmStatic
    fun stopAllandToast(actionScope: Int): Int {
        return service().stopAllAndToast(actionScope)
    }

    // ---------------------------------------------------------------- messages

    /** the text commands (run:, runurl:, stop:, ...) of AndroidJsHandler */
    @JvmStatic
    fun handlerMessage(message: String): Boolean {
        return com.privatra.constant.AndroidJsHandler.handlerMessage(message)
    }

    /**
     * The ScriptEvent messages: 400 run the text (see runstring), 401 run a local file, 402 run
     * code, 403 run a url, 410 stop the scripts of that name, 411 save code as a script file,
     * 412 stop all, 413 save a project url, 414 run a project url, 415 connect to a debug
     * server, 416 leave it, 500/501 import a script.
     */
    @JvmStatic
    fun onMessage(event: ScriptEvent) {
        val content: String? = event.content
        when (event.action) {
            EventMessage.ACTION_SCRIPT_RUN, EventMessage.ACTION_SCRIPT_RUN_UNICLOUD -> runstring(content, null, null)
            EventMessage.ACTION_SCRIPT_RUN_LOCAL -> run(content)
            EventMessage.ACTION_SCRIPT_RUN_URL -> runUrlScript(content)
            EventMessage.ACTION_SCRIPT_STOP -> {
                val n = service().stopByName(content)
                ToastUtils.make().show("已停止${n}个脚本")
            }
            EventMessage.ACTION_SCRIPT_SAVE -> saveScriptText(content)
            EventMessage.ACTION_SCRIPT_STOPALL -> stopAllandToast(0)
            EventMessage.ACTION_SCRIPT_SAVE_PROJECT -> if (content != null) showFileDownLoadDialog(PFiles.getName(content.substringBefore('?')), content)
            EventMessage.ACTION_SCRIPT_RUN_PROJECT -> runUrlScript(content)
            EventMessage.ACTION_SCRIPT_DEBUG_LINETOIP -> if (content != null) DebugClientService.getInstance().debugtoip(content, true)
            EventMessage.ACTION_SCRIPT_DEBUG_CLOSE -> DebugClientService.getInstance().disconnectIfNeeded()
            EventMessage.ACTION_SCRIPT_TAG_IMPORT, EventMessage.ACTION_SCRIPT_IMPORT -> if (content != null) runstring(content, null, null)
            else -> console.warn("未知的脚本消息", event.action, content)
        }
    }

    private fun saveScriptText(text: String?) {
        if (text == null) return
        val path = PFiles.join(Pref.getScriptDirPath(), "script_" + System.currentTimeMillis() + ".js")
        if (PFiles.write(path, text)) {
            ToastUtils.make().show("已保存到 $path")
        } else {
            toast("保存失败")
        }
    }

    // ---------------------------------------------------------------- tasks

    @JvmStatic
    fun editScriptTask(context: Context, task: ScriptTask) {
        // the task settings screen (ui.task.TaskConfigSettingActivity) loads the task by uuid
        val intent = Intent().setClassName(context, "com.privatra.ui.task.TaskConfigSettingActivity")
        intent.putExtra("task_uuid", task.uuid)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** binds the word of a voice-control chat message to a task chosen from a list: the task gets it as its wake-up word */
    @JvmStatic
    fun editVoiceCommand(chatContent: com.privatra.autotools.core.room.entity.ChatContent) {
        val word = chatContent.word ?: chatContent.content ?: return
        val activity = ActivityUtils.getTopActivity() ?: return
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<List<ScriptTask>>() {
            override fun doInBackground(): List<ScriptTask> = AppDatabase.getInstance().scriptTaskDao().findAll() ?: emptyList()

            override fun onSuccess(tasks: List<ScriptTask>) {
                if (tasks.isEmpty()) {
                    toast("没有可绑定的任务")
                    return
                }
                com.lxj.xpopup.XPopup.Builder(activity).asCenterList("语音命令“$word”绑定到任务", tasks.map { it.name ?: "" }.toTypedArray()) { i, _ ->
                    val task = tasks[i]
                    task.wakeupword = word
                    ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Boolean>() {
                        override fun doInBackground(): Boolean {
                            AppDatabase.getInstance().scriptTaskDao().update(task)
                            return true
                        }

                        override fun onSuccess(result: Boolean) {
                            ToastUtils.make().show("已绑定")
                        }
                    })
                }.show()
            }
        })
    }

    /** keeps the script as a favourite ("collect" task) */
    @JvmStatic
    fun star(script: Script) {
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Boolean>() {
            override fun doInBackground(): Boolean {
                val path = if (script.type == ScriptTask.FROM_SCRIPT) JSON.toJSONString(script) else script.path
                AppDatabase.getInstance().scriptTaskDao()
                    .insert(ScriptTask.CollectTask(script.name, script.desc, script.type, path))
                return true
            }

            override fun onSuccess(result: Boolean) {
                ToastUtils.make().show("已收藏")
            }
        })
    }

    // ---------------------------------------------------------------- market

    @JvmStatic
    fun updateScript(script: Script, callback: Callback<Any?>) {
        UserManager.getInstance().updateScript(script, callback)
    }

    @JvmStatic
    fun deleteScript(script: Script, callback: Callback<Any?>) {
        UserManager.getInstance().deleteScript(script, callback)
    }

    /** sends the script to the script server as the signed-in user's upload */
    @JvmStatic
    fun uploadScript(script: Script) {
        val user = UserManager.getInstance().user
        if (!UserManager.getInstance().isLogin || user == null) {
            toast("请先登录")
            return
        }
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<String>() {
            override fun doInBackground(): String {
                val url = AppConfigManager.getKeyValue("scriptbaseurl") +
                        "?action=uploadscript&uniIdToken=" + Uri.encode(user.token) +
                        "&script=" + Uri.encode(JSON.toJSONString(script))
                val response = OkHttpUtils.getInstance().getData(url)
                val result = JSON.parseObject(response.body()!!.string())
                return if (result.getIntValue("code") == 0) "上传成功" else (result.getString("msg") ?: "上传失败")
            }

            override fun onSuccess(result: String) {
                ToastUtils.make().show(result)
            }

            override fun onFail(t: Throwable?) {
                toast("上传失败")
            }
        })
    }

    /** a QR code other devices scan to get the script ("sharescript:" + its JSON) */
    @JvmStatic
    fun shareScriptwithQr(context: Context, script: Script) {
        val content = "sharescript:" + JSON.toJSONString(script)
        val size = 720
        val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1)
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565)
        for (x in 0 until size) {
            for (y in 0 until size) {
                bitmap.setPixel(x, y, if (matrix.get(x, y)) Color.BLACK else Color.WHITE)
            }
        }
        val image = ImageView(context)
        image.setImageBitmap(bitmap)
        AlertDialog.Builder(context)
            .setTitle(script.name)
            .setMessage("扫码获取脚本")
            .setView(image)
            .setPositiveButton("返回", null)
            .show()
    }

    /** shares the file over the Wi-Fi web server (at /md5(path)) and starts the server */
    @JvmStatic
    fun wifishareFile(file: File) {
        WebService.addShareFile(file.path)
        WebService.startThis(Utils.getApp())
    }

    private fun homePath(): String = AppConfigManager.getKeyValue("应用主页") ?: "/script/usermain"

    /** asks for a folder, then downloads url there as name */
    @JvmStatic
    fun showFileDownLoadDialog(name: String, url: String) {
        ARouter.getInstance().build(homePath())
            .navigation(ActivityUtils.getTopActivity(), FileDownLoadNavigationCallback(name, url))
    }

    /** asks for a folder, then downloads the script there */
    @JvmStatic
    fun showScriptDownLoadDialog(script: Script) {
        ARouter.getInstance().build(homePath())
            .navigation(ActivityUtils.getTopActivity(), DownLoadDialogNavigationCallback(fileNameOf(script), script.path))
    }

    /** asks for a folder, then saves the script there */
    @JvmStatic
    fun showScriptSaveDialog(script: Script) {
        ARouter.getInstance().build(homePath())
            .navigation(ActivityUtils.getTopActivity(), SaveDialogNavigationCallback(fileNameOf(script), script.path))
    }

    private fun fileNameOf(script: Script): String {
        val name = script.name ?: PFiles.getName(script.path)
        return if (name.endsWith(".js") || name.endsWith(".zip")) name else "$name.js"
    }

    /** the usage history of scripts, newest first; a tap runs the script again */
    @JvmStatic
    fun showHistoryPopup(context: Context) {
        AppDatabase.getInstance().loadHistroyUsageDatas()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .take(1)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ list ->
                val rows = list.sortedByDescending { it.time }
                val format = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
                val items = rows.map { (it.name ?: "") + "  " + format.format(Date(it.time)) }.toTypedArray()
                AlertDialog.Builder(context)
                    .setTitle("历史记录")
                    .setItems(items) { _, which ->
                        val usage = rows[which]
                        val text = if (usage.source == ScriptTask.FROM_SCRIPT) usage.path
                        else JSON.toJSONString(com.privatra.autotools.core.room.entity.HistoryUsage.historyUsage2Script(usage))
                        EventBus.getDefault().post(ScriptEvent(EventMessage.ACTION_SCRIPT_RUN, text))
                    }
                    .setPositiveButton("关闭", null)
                    .show()
            }, { e -> toast("历史记录读取失败: " + e.message) })
    }

    // ---------------------------------------------------------------- group and cloud control
    // The LAN group control (core.debug: pick devices, then send) and the cloud control centre
    // (socket.io: send to the configured group).

    @JvmStatic
    fun selectDeviceRunScript(context: Context, script: Script) = DebugServerManager.getInstance().selectDeviceRunScript(context, script)

    @JvmStatic
    fun selectDeviceRunTask(context: Context, task: ScriptTask) = DebugServerManager.getInstance().selectDeviceRunTask(context, task)

    @JvmStatic
    fun selectDeviceAddTask(context: Context, task: ScriptTask) = DebugServerManager.getInstance().selectDeviceAddTask(context, task)

    @JvmStatic
    fun selectDeviceDelectTask(context: Context, task: ScriptTask) = DebugServerManager.getInstance().selectDeviceDelectTask(context, task)

    @JvmStatic
    fun selectDeviceAddGroupScripts(context: Context, group: String, scripts: List<Script>, sort: Boolean) = DebugServerManager.getInstance().selectDeviceAddGroupScripts(context, group, scripts, sort)

    @JvmStatic
    fun selectDeviceAddTimerScripts(context: Context, scripts: List<Script>, sort: Boolean) = DebugServerManager.getInstance().selectDeviceAddTimerScripts(context, scripts, sort)

    @JvmStatic
    fun webcontrolRunScript(context: Context, script: Script) = SocketIoManager.getInstance().runScript(script)

    @JvmStatic
    fun webcontrolRunTask(context: Context, task: ScriptTask) = SocketIoManager.getInstance().runTask(task)

    @JvmStatic
    fun webcontrolAddTask(context: Context, task: ScriptTask) = SocketIoManager.getInstance().addTask(task)

    @JvmStatic
    fun webcontrolAddGroupScripts(context: Context, group: String, scripts: List<Script>, sort: Boolean) = SocketIoManager.getInstance().addGroupScripts(group, scripts, sort)

    @JvmStatic
    fun webcontrolAddTimerScripts(context: Context, scripts: List<Script>, sort: Boolean) = SocketIoManager.getInstance().addTimerScripts(scripts, sort)
}
