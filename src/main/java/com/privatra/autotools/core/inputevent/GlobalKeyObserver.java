package com.privatra.autotools.core.inputevent;

import android.view.KeyEvent;

import com.privatra.automator.accessibility.AccessibilityService;
import com.privatra.automator.accessibility.OnKeyListener;
import com.privatra.autotools.core.accessibility.AccessibilityServiceTool;
import com.privatra.autotools.core.script.Scripts;
import com.privatra.constant.Pref;

/**
 * Watches the hardware keys that the accessibility service filters. With the "音量下键控制"
 * setting on, releasing volume-down stops every running script.
 */
public class GlobalKeyObserver implements OnKeyListener {

    private static final GlobalKeyObserver INSTANCE = new GlobalKeyObserver();
    private static volatile boolean sInitialized;

    /**
     * Registers the observer with the accessibility service, at once when it runs, else once it runs.
     */
    public static void init() {
        // the service, when it runs (it calls init when it connects), takes the observer at once
        AccessibilityService connected = AccessibilityService.Companion.getAccessibilityService();
        if (connected != null) {
            connected.getOnKeyObserver().addListener(INSTANCE);
            return;
        }
        if (sInitialized) {
            return;
        }
        sInitialized = true;
        new Thread(() -> {
            AccessibilityServiceTool.waitForAccessibilityServiceEnabled();
            AccessibilityService service = AccessibilityService.Companion.getAccessibilityService();
            if (service != null) {
                service.getOnKeyObserver().addListener(INSTANCE);
            } else {
                sInitialized = false;
            }
        }).start();
    }

    @Override
    public void onKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN && event.getAction() == KeyEvent.ACTION_UP
                && Pref.isRunningVolumeControlEnabled()) {
            Scripts.INSTANCE.stopAllandToast(100);
        }
    }
}
