package com.privatra.automator

import android.view.accessibility.AccessibilityNodeInfo

/**
 * A live accessibility node together with its place in the tree (depth below the captured root
 * and index in its parent).
 */
class UiObject(val info: AccessibilityNodeInfo, val depth: Int = 0, val indexInParent: Int = -1) {

    /** The short id: the part of the resource name after ":id/". */
    fun id(): String? {
        val full = info.viewIdResourceName ?: return null
        val i = full.indexOf(":id/")
        return if (i >= 0) full.substring(i + 4) else full
    }

    fun childCount(): Int = info.childCount

    fun child(i: Int): UiObject? {
        val c = info.getChild(i) ?: return null
        return UiObject(c, depth + 1, i)
    }

    fun children(): List<UiObject> {
        val list = ArrayList<UiObject>()
        for (i in 0 until info.childCount) {
            child(i)?.let { list.add(it) }
        }
        return list
    }

    override fun toString(): String = info.toString()
}
