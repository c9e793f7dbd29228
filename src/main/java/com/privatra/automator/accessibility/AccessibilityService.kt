package com.privatra.automator.accessibility

import android.accessibilityservice.GestureDescription
import android.content.ComponentName
import android.content.Context
import android.graphics.Path
import android.os.Build
import android.view.KeyEvent
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import com.blankj.utilcode.util.ScreenUtils

/**
 * The app's accessibility service: performs global actions and gestures, passes filtered key
 * events to [onKeyObserver], and remembers the package and activity in the foreground for the
 * layout analysis.
 */
open class AccessibilityService : android.accessibilityservice.AccessibilityService() {

    companion object {
        const val GLOBAL_ACTION_HOME = android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_HOME
        const val GLOBAL_ACTION_NOTIFICATIONS = android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS
        const val GLOBAL_ACTION_POWER_DIALOG = android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_POWER_DIALOG
        const val GLOBAL_ACTION_RECENTS = android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_RECENTS
        const val GLOBAL_ACTION_TOGGLE_SPLIT_SCREEN = android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_TOGGLE_SPLIT_SCREEN

        /**
         * The connected service, or null while it is off.
         */
        @Volatile
        @get:JvmName("getAccessibilityService")
        var accessibilityService: AccessibilityService? = null
            private set

        @JvmName("getService")
        fun getAccessibilityService(): AccessibilityService? = accessibilityService
    }

    val onKeyObserver = OnKeyListener.Observer()

    /** Package of the window that last came to the front. */
    @Volatile
    var latestPackage: String = ""
        private set

    /** Class of the activity that last came to the front. */
    @Volatile
    var latestActivity: String = ""
        private set

    /**
     * The service's own window manager, so floats added through it may use the accessibility
     * overlay window type.
     */
    val winddowManager: WindowManager
        get() = getSystemService(Context.WINDOW_SERVICE) as WindowManager

    override fun onServiceConnected() {
        super.onServiceConnected()
        accessibilityService = this
        com.privatra.autotools.core.inputevent.GlobalKeyObserver.init()
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent) {
        if (event.eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            val pkg = event.packageName?.toString() ?: return
            val cls = event.className?.toString() ?: return
            latestPackage = pkg
            // Only a real activity replaces the activity name; dialogs and views keep the last one.
            try {
                packageManager.getActivityInfo(ComponentName(pkg, cls), 0)
                latestActivity = cls
                com.privatra.autotools.core.task.TaskTriggers.onAppForeground(pkg, cls)
            } catch (e: Exception) {
            }
        }
    }

    override fun onKeyEvent(event: KeyEvent): Boolean {
        onKeyObserver.onKeyEvent(event.keyCode, event)
        return false
    }

    override fun onInterrupt() {
    }

    override fun onDestroy() {
        if (accessibilityService === this) accessibilityService = null
        super.onDestroy()
    }

    fun back(): Boolean = performGlobalAction(GLOBAL_ACTION_BACK)

    fun home(): Boolean = performGlobalAction(GLOBAL_ACTION_HOME)

    fun recents(): Boolean = performGlobalAction(GLOBAL_ACTION_RECENTS)

    fun notifications(): Boolean = performGlobalAction(GLOBAL_ACTION_NOTIFICATIONS)

    fun lockscreen(): Boolean = performGlobalAction(GLOBAL_ACTION_LOCK_SCREEN)

    fun splitScreen(): Boolean = performGlobalAction(GLOBAL_ACTION_TOGGLE_SPLIT_SCREEN)

    /**
     * Swipes between two points given in grid cells: the screen is cut into [parts] equal steps
     * each way, and the gesture runs from ([x1], [y1]) to ([x2], [y2]) in [duration] ms.
     */
    fun rswipe(parts: Int, x1: Int, y1: Int, x2: Int, y2: Int, duration: Int): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return false
        val width = ScreenUtils.getScreenWidth().toFloat()
        val height = ScreenUtils.getScreenHeight().toFloat()
        val path = Path()
        path.moveTo(width * x1 / parts, height * y1 / parts)
        path.lineTo(width * x2 / parts, height * y2 / parts)
        val gesture = GestureDescription.Builder()
            .addStroke(GestureDescription.StrokeDescription(path, 0, duration.toLong()))
            .build()
        return dispatchGesture(gesture, null, null)
    }
}
