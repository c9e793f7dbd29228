package com.privatra.autotools.core.accessibility;

import android.view.accessibility.AccessibilityWindowInfo;

/**
 * Picks which windows a layout capture takes in: a window is kept when filter returns true.
 */
public interface WindowFilter {
    boolean filter(AccessibilityWindowInfo window);
}
