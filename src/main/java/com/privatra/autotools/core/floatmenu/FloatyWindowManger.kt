package com.privatra.autotools.core.floatmenu

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.OnInvokeView
import com.privatra.autotools.R
import com.privatra.autotools.core.provide.RewardAppDataProvide
import com.privatra.constant.FloatAction
import com.privatra.floaty.FloatyService
import com.privatra.floaty.FloatyWindow
import com.privatra.taskbinder.ActionManager
import com.privatra.widget.WaterDropView

/**
 * Shows and hides the app's floating windows: the developer and shortcut circular menus, the
 * floating ball that runs bound actions, the position (crosshair) float and the task queue float.
 * Every window needs the overlay permission; without it the settings page is opened instead.
 */
object FloatyWindowManger {

    private var mDeveloperCircularMenu: DeveloperCircularMenu? = null
    private var mUserShortCutCircularMenu: UserShortCutCircularMenu? = null

    /**
     * True when the app may draw overlays. When it may not, the system page that grants it is
     * opened and false is returned.
     */
    private fun checkFloatyPermission(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)) {
            return true
        }
        ToastUtils.showLong("请授予悬浮窗权限")
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    @JvmStatic
    fun addWindow(context: Context, window: FloatyWindow): Boolean {
        if (!checkFloatyPermission(context)) {
            return false
        }
        FloatyService.addWindow(window)
        return true
    }

    @JvmStatic
    fun isDevelopCircularMenuShowing(): Boolean = mDeveloperCircularMenu?.isShowing() ?: false

    @JvmStatic
    fun showDevelopCircularMenu(): Boolean {
        val context: Context = Utils.getApp()
        if (!checkFloatyPermission(context)) {
            return false
        }
        if (!isDevelopCircularMenuShowing()) {
            mDeveloperCircularMenu = DeveloperCircularMenu(context)
        }
        return true
    }

    @JvmStatic
    fun showDevelopCircularMenuIfNeeded() {
        if (!isDevelopCircularMenuShowing()) {
            showDevelopCircularMenu()
        }
    }

    @JvmStatic
    fun showCircularDeveloperMenuIfNeeded() {
        showDevelopCircularMenuIfNeeded()
    }

    @JvmStatic
    fun hideDevelopCircularMenu() {
        val menu = mDeveloperCircularMenu ?: return
        mDeveloperCircularMenu = null
        menu.close()
    }

    @JvmStatic
    fun isCircularUserShortCutMenuShowing(): Boolean {
        // The window is also closed when FloatyService stops.
        val menu = mUserShortCutCircularMenu ?: return false
        return !menu.mWindow.isClosed
    }

    @JvmStatic
    fun showCircularUserShortCutMenu(): Boolean = showCircularUserShortCutMenu(Utils.getApp())

    @JvmStatic
    fun showCircularUserShortCutMenu(context: Context): Boolean {
        if (!checkFloatyPermission(context)) {
            return false
        }
        if (!isCircularUserShortCutMenuShowing()) {
            mUserShortCutCircularMenu = UserShortCutCircularMenu(context)
        }
        return true
    }

    @JvmStatic
    fun showCircularUserShortCutMenuIfNeeded() {
        showCircularUserShortCutMenuIfNeeded(Utils.getApp())
    }

    @JvmStatic
    fun showCircularUserShortCutMenuIfNeeded(context: Context) {
        if (!isCircularUserShortCutMenuShowing()) {
            showCircularUserShortCutMenu(context)
        }
    }

    @JvmStatic
    fun hideCircularUserShortcutMenu() {
        val menu = mUserShortCutCircularMenu ?: return
        mUserShortCutCircularMenu = null
        menu.close()
    }

    /**
     * The floating ball of the given tag: its gestures (单击, 双击, 长按, 上滑 ...) run the floaty
     * actions bound under the gesture's name; after a long press it is dragged.
     */
    @JvmStatic
    fun showTaskActionFloat(context: Context, tag: String) {
        if (!checkFloatyPermission(context)) {
            return
        }
        // the gestures run the actions as they are stored now
        ActionManager.actionmanager.loaddata()
        EasyFloat.with(context)
            .setTag(tag)
            .setShowPattern(ShowPattern.ALL_TIME)
            .setSidePattern(SidePattern.DEFAULT)
            .setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
            .setDragEnable(false)
            .setLayout(R.layout.float_taskaction, OnInvokeView { view ->
                val waterDropView = view.findViewById<WaterDropView>(R.id.floatbutton)!!
                waterDropView.setConfig(tag)
                waterDropView.setGestureOperationListener(object : WaterDropView.FloatActionInterface {
                    override fun onAction(action: FloatAction) {
                        ActionManager.actionmanager.runFloatyTaskName(action.getName())
                    }

                    override fun onAction(action: FloatAction, point: Point) {
                        if (action == FloatAction.MOVE) {
                            EasyFloat.updateFloat(tag, point.x, point.y)
                        }
                    }
                })
            })
            .show()
    }

    /**
     * A crosshair that can be dragged over the screen; it shows the screen coordinates of its
     * centre.
     */
    @JvmStatic
    fun showPointActionFloat(context: Context, tag: String) {
        if (!checkFloatyPermission(context)) {
            return
        }
        EasyFloat.with(context)
            .setTag(tag)
            .setShowPattern(ShowPattern.ALL_TIME)
            .setSidePattern(SidePattern.DEFAULT)
            .setGravity(Gravity.CENTER)
            .setLayout(R.layout.float_point, OnInvokeView { view ->
                val tvPoint = view.findViewById<TextView>(R.id.tv_point)!!
                val update = {
                    val location = IntArray(2)
                    view.getLocationOnScreen(location)
                    tvPoint.text = "${location[0] + view.width / 2},${location[1] + view.height / 2}"
                }
                view.post { update() }
                view.setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_MOVE || event.action == MotionEvent.ACTION_UP) {
                        v.post { update() }
                    }
                    false
                }
            })
            .show()
    }

    /**
     * Shows the run queue of the given provider tag (one line per queued script) in a float, or
     * refreshes the float when it is shown.
     */
    @JvmStatic
    fun updateTaskQueue(context: Context, tag: String) {
        val floatTag = "taskqueue$tag"
        val shown = queueViews[floatTag]
        if (shown != null && EasyFloat.appFloatIsShow(floatTag)) {
            shown.text = queueText(tag)
            return
        }
        if (!checkFloatyPermission(context)) {
            return
        }
        EasyFloat.with(context)
            .setTag(floatTag)
            .setShowPattern(ShowPattern.ALL_TIME)
            .setSidePattern(SidePattern.DEFAULT)
            .setGravity(Gravity.CENTER)
            .setLayout(R.layout.float_base, OnInvokeView { view ->
                val container = view.findViewById<ViewGroup>(R.id.container)!!
                val queueView = TextView(view.context)
                queueView.setPadding(16, 16, 16, 16)
                queueView.text = queueText(tag)
                container.addView(queueView, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                queueViews[floatTag] = queueView
                view.findViewById<View>(R.id.imclose)!!.setOnClickListener {
                    queueViews.remove(floatTag)
                    EasyFloat.dismiss(floatTag)
                }
            })
            .show()
    }

    private fun queueText(tag: String): String {
        val provide = RewardAppDataProvide.getInstance(tag)
        val text = StringBuilder("任务队列")
        for (i in 0 until provide.getSize()) {
            text.append("\n").append(i + 1).append(". ").append(provide.getAppItem(i).getName())
        }
        return text.toString()
    }

    private val queueViews: MutableMap<String, TextView> = HashMap()
}
