/*
 * Contract for handlers of accessibility service events, each declaring the event types it takes
 * and a priority.
 */
package com.privatra.automator.accessibility

import android.view.accessibility.AccessibilityEvent

interface AccessibilityDelegate {

    companion object {

        /**
         * Set to null, so comparisons against it must test for null.
         */
        val ALL_EVENT_TYPES: Set<Int>? = null

    }

    val eventTypes: Set<Int>?

    val recceivePriority: Int

    fun onAccessibilityEvent(service: AccessibilityService, event: AccessibilityEvent): Boolean

}
