/*
 * Attaches depth and index-in-parent to accessibility nodes through weak-keyed side maps, so unset
 * values read as 0.
 */
package com.privatra.automator.accessibility

import android.os.Build
import android.view.accessibility.AccessibilityNodeInfo
import java.util.WeakHashMap

/**
 * Weak keys let entries vanish once their node is otherwise unreachable.
 */
private val nodeDepths = WeakHashMap<AccessibilityNodeInfo, Int>()
private val nodeIndexes = WeakHashMap<AccessibilityNodeInfo, Int>()

var AccessibilityNodeInfo.depth : Int
    get() = nodeDepths[this] ?: 0
    set(value) {
        nodeDepths[this] = value
    }

var AccessibilityNodeInfo.indexinparent: Int
    get() = nodeIndexes[this] ?: 0
    set(value) {
        nodeIndexes[this] = value
    }

/**
 * Reads always return TIRAMISU, and written values are discarded.
 */
var AccessibilityNodeInfo.version : Int
    get() = Build.VERSION_CODES.TIRAMISU
    set(value) {
    }
