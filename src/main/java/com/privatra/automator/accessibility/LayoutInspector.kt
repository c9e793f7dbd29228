package com.privatra.automator.accessibility

import android.content.Context
import android.os.Build
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityWindowInfo
import com.privatra.automator.UiObject
import com.privatra.autotools.core.accessibility.WindowFilter
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Takes a snapshot of the screen's accessibility tree through the accessibility service and
 * hands it to the listeners added. The capture runs on the calling thread and the listeners are
 * called before captureCurrentWindow returns.
 */
class LayoutInspector(private val context: Context) {

    interface CaptureAvailableListener {
        fun onCaptureAvailable(capture: AnalyObject)
    }

    private val listeners = CopyOnWriteArrayList<CaptureAvailableListener>()

    fun addCaptureAvailableListener(listener: CaptureAvailableListener) {
        listeners.add(listener)
    }

    fun removeCaptureAvailableListener(listener: CaptureAvailableListener): Boolean {
        return listeners.remove(listener)
    }

    fun captureCurrentWindow(): Boolean = captureCurrentWindow(false, null)

    /**
     * With [allWindows] every window on screen (that [filter] keeps) is captured under one
     * synthetic root; otherwise the active window only. Returns false when the service is off or
     * nothing could be read.
     */
    fun captureCurrentWindow(allWindows: Boolean, filter: WindowFilter?): Boolean {
        val service = AccessibilityService.accessibilityService ?: return false
        val windows: List<AccessibilityWindowInfo> = try {
            service.windows ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
        val root: NodeInfo
        if (allWindows && windows.isNotEmpty()) {
            root = NodeInfo()
            root.className = "windows"
            var index = 0
            for (window in windows) {
                if (filter != null && !filter.filter(window)) continue
                val windowRoot: AccessibilityNodeInfo = window.root ?: continue
                val child = NodeInfo.capture(UiObject(windowRoot, 1, index++), root)
                root.children.add(child)
                root.bounds.union(child.bounds)
            }
            if (root.children.isEmpty()) return false
            root.rootUiObject = root.children[0].rootUiObject
            root.packageName = root.children[root.children.size - 1].packageName
        } else {
            val active = service.rootInActiveWindow ?: return false
            root = NodeInfo.capture(UiObject(active, 0, 0), null)
        }
        val pkg = if (service.latestPackage.isNotEmpty()) service.latestPackage else root.packageName ?: ""
        val capture = AnalyObject(pkg, service.latestActivity, root, windows)
        for (listener in listeners) {
            listener.onCaptureAvailable(capture)
        }
        return true
    }
}
