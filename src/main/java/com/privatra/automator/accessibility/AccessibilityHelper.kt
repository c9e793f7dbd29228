package com.privatra.automator.accessibility

import android.os.Build
import android.view.accessibility.AccessibilityNodeInfo

var AccessibilityNodeInfo.depth : Int
    get() = depth
    set(value) {
        depth = value
    }

var AccessibilityNodeInfo.indexinparent: Int
    get() = indexinparent
    set(value) {
        indexinparent = value
    }

/**
 * Reads always return the TIRAMISU API level, whatever the device runs or was assigned.
 */
var AccessibilityNodeInfo.version : Int
    get() = Build.VERSION_CODES.TIRAMISU
    set(value) {
        version = value
    }
