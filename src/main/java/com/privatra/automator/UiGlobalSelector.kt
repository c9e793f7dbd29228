package com.privatra.automator

import android.os.Build

/**
 * Conditions on node attributes; [findAndReturnList] walks a node tree and returns the nodes that
 * meet all of them.
 */
class UiGlobalSelector {

    private val filters = ArrayList<(UiObject) -> Boolean>()

    private fun add(filter: (UiObject) -> Boolean): UiGlobalSelector {
        filters.add(filter)
        return this
    }

    /** Matches the short id ("button") or the full resource name ("pkg:id/button"). */
    fun id(id: String) = add { it.id() == id || it.info.viewIdResourceName == id }
    fun text(text: String) = add { it.info.text?.toString() == text }
    fun desc(desc: String) = add { it.info.contentDescription?.toString() == desc }
    fun className(className: String) = add { it.info.className?.toString() == className }
    fun packageName(packageName: String) = add { it.info.packageName?.toString() == packageName }
    fun windowTitle(title: String) = add {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && it.info.window?.title?.toString() == title
    }
    fun depth(depth: Int) = add { it.depth == depth }
    fun indexInParent(index: Int) = add { it.indexInParent == index }
    fun drawingOrder(order: Int) = add {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && it.info.drawingOrder == order
    }
    fun clickable(b: Boolean) = add { it.info.isClickable == b }
    fun longClickable(b: Boolean) = add { it.info.isLongClickable == b }
    fun contextClickable(b: Boolean) = add {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && it.info.isContextClickable == b
    }
    fun checked(b: Boolean) = add { it.info.isChecked == b }
    fun enabled(b: Boolean) = add { it.info.isEnabled == b }
    fun focusable(b: Boolean) = add { it.info.isFocusable == b }
    fun selected(b: Boolean) = add { it.info.isSelected == b }
    fun scrollable(b: Boolean) = add { it.info.isScrollable == b }
    fun editable(b: Boolean) = add { it.info.isEditable == b }
    fun dismissable(b: Boolean) = add { it.info.isDismissable == b }
    fun visibleToUser(b: Boolean) = add { it.info.isVisibleToUser == b }
    fun accessibilityFocused(b: Boolean) = add { it.info.isAccessibilityFocused == b }
    fun row(i: Int) = add { it.info.collectionItemInfo?.rowIndex == i }
    fun rowSpan(i: Int) = add { it.info.collectionItemInfo?.rowSpan == i }
    fun column(i: Int) = add { it.info.collectionItemInfo?.columnIndex == i }
    fun columnSpan(i: Int) = add { it.info.collectionItemInfo?.columnSpan == i }
    fun rowCount(i: Int) = add { (it.info.collectionInfo?.rowCount ?: 0) == i }
    fun columnCount(i: Int) = add { (it.info.collectionInfo?.columnCount ?: 0) == i }

    fun matches(node: UiObject): Boolean = filters.all { it(node) }

    /**
     * Depth-first search from [root]; stops after [max] matches. No root gives an empty list.
     */
    fun findAndReturnList(root: UiObject?, max: Int): List<UiObject> {
        val result = ArrayList<UiObject>()
        if (root == null) return result
        val stack = ArrayDeque<UiObject>()
        stack.addLast(root)
        while (stack.isNotEmpty() && result.size < max) {
            val node = stack.removeLast()
            if (matches(node)) result.add(node)
            val children = node.children()
            for (i in children.indices.reversed()) stack.addLast(children[i])
        }
        return result
    }
}
