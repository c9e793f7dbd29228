/*
 * Takes a detached snapshot of an accessibility node tree. capture reads one UiObject and its node
 * info into a NodeInfo, then recurses into node.children(), linking each child back through
 * parent. The result is a tree of plain values, except that rootUiObject keeps a reference to the
 * UiObject each snapshot came from. Fields whose API level is not met keep their declared
 * defaults, and idHexOf turns the resource name into a hexadecimal resource id through the owning
 * app's resources.
 */
package com.privatra.automator.accessibility

import android.graphics.Rect
import android.os.Build
import com.blankj.utilcode.util.Utils
import com.privatra.automator.UiObject

fun NodeInfo.click() {
        // 暂无点击实现
    }

/**
 * A snapshot of one accessibility node and its subtree, as the layout analysis shows it. The
 * field names are the attribute names the node info list reads by reflection.
 */
class NodeInfo {
    var windowId: Int = -1
    var windowTitle: String? = null
    var visibleToUser: Boolean = false
    var id: String? = null
    var idHex: String? = null
    var fullId: String? = null
    var bounds: Rect = Rect()
    var depth: Int = 0
    var desc: String? = null
    var className: String? = null
    var packageName: String? = null
    var text: String? = null
    var drawingOrder: Int = 0
    var accessibilityFocused: Boolean = false
    var checked: Boolean = false
    var clickable: Boolean = false
    var contextClickable: Boolean = false
    var dismissable: Boolean = false
    var editable: Boolean = false
    var enabled: Boolean = false
    var focusable: Boolean = false
    var indexInParent: Int = -1
    var longClickable: Boolean = false
    /**
     * The row and column fields stay -1 and the counts stay 0 unless capture finds collection item
     * info or collection info on the node.
     */
    var row: Int = -1
    var rowCount: Int = 0
    var rowSpan: Int = -1
    var column: Int = -1
    var columnCount: Int = 0
    var columnSpan: Int = -1
    var selected: Boolean = false
    var scrollable: Boolean = false

    /** The live node this snapshot was taken from (of the captured root, for searching). */
    var rootUiObject: UiObject? = null

    var parent: NodeInfo? = null

    var children: ArrayList<NodeInfo> = ArrayList()

    /**
     * Returns the stored Rect itself, so a caller that changes it also changes this snapshot's
     * bounds.
     */
    fun getBoundsInScreen(): Rect = bounds

    /**
     * For className android.widget.Button, id ok, text OK and bounds 0,0,100,50 this gives
     * "android.widget.Button id=ok text=OK [0,0][100,50]". Empty text or desc is left out.
     */
    override fun toString(): String {
        return (className ?: "") + (if (id != null) " id=$id" else "") +
                (if (!text.isNullOrEmpty()) " text=$text" else "") +
                (if (!desc.isNullOrEmpty()) " desc=$desc" else "") + " " + bounds.toShortString()
    }

    companion object {

        /**
         * Copies [node] and, recursively, all its children.
         */
        @JvmStatic
        fun capture(node: UiObject, parent: NodeInfo?): NodeInfo {
            val info = node.info
            val nodeInfo = NodeInfo()
            nodeInfo.parent = parent
            nodeInfo.rootUiObject = node
            nodeInfo.depth = node.depth
            nodeInfo.indexInParent = node.indexInParent
            nodeInfo.windowId = info.windowId
            // getWindow exists from Lollipop and the window title from N. Any exception while
            // reading them leaves windowTitle null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                nodeInfo.windowTitle = try {
                    val window = info.window
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) window?.title?.toString() else null
                } catch (e: Exception) {
                    null
                }
            }
            nodeInfo.visibleToUser = info.isVisibleToUser
            nodeInfo.fullId = info.viewIdResourceName
            nodeInfo.id = node.id()
            nodeInfo.packageName = info.packageName?.toString()
            nodeInfo.idHex = idHexOf(nodeInfo.fullId, nodeInfo.packageName)
            // This fills the Rect already held in bounds rather than returning a new one.
            info.getBoundsInScreen(nodeInfo.bounds)
            nodeInfo.desc = info.contentDescription?.toString()
            nodeInfo.className = info.className?.toString()
            nodeInfo.text = info.text?.toString()
            // Below N, drawingOrder keeps 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) nodeInfo.drawingOrder = info.drawingOrder
            nodeInfo.accessibilityFocused = info.isAccessibilityFocused
            nodeInfo.checked = info.isChecked
            nodeInfo.clickable = info.isClickable
            // Below M, contextClickable keeps false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) nodeInfo.contextClickable = info.isContextClickable
            nodeInfo.dismissable = info.isDismissable
            nodeInfo.editable = info.isEditable
            nodeInfo.enabled = info.isEnabled
            nodeInfo.focusable = info.isFocusable
            nodeInfo.longClickable = info.isLongClickable
            info.collectionItemInfo?.let {
                nodeInfo.row = it.rowIndex
                nodeInfo.rowSpan = it.rowSpan
                nodeInfo.column = it.columnIndex
                nodeInfo.columnSpan = it.columnSpan
            }
            info.collectionInfo?.let {
                nodeInfo.rowCount = it.rowCount
                nodeInfo.columnCount = it.columnCount
            }
            nodeInfo.selected = info.isSelected
            nodeInfo.scrollable = info.isScrollable
            // Each child is captured with this snapshot as its parent before it is added. The
            // recursion depth equals the height of the tree, and the whole subtree is read during
            // this one call.
            for (child in node.children()) {
                nodeInfo.children.add(capture(child, nodeInfo))
            }
            return nodeInfo
        }

        /**
         * Resolves fullId, a name such as pkg:id/name, with getIdentifier and no default type or
         * package. A found id 0x7f0a0012 gives "0x7f0a0012". A result of 0 (not found), a missing
         * name or package, or any exception such as an unknown package gives null.
         */
        private fun idHexOf(fullId: String?, pkg: String?): String? {
            if (fullId == null || pkg == null) return null
            return try {
                val res = Utils.getApp().packageManager.getResourcesForApplication(pkg)
                val value = res.getIdentifier(fullId, null, null)
                if (value == 0) null else "0x" + Integer.toHexString(value)
            } catch (e: Exception) {
                null
            }
        }
    }
}
