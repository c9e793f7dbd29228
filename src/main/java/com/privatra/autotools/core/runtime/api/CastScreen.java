/*
 * Groups package-private ClingManager, DeviceManager and ControlManager fields, declared without
 * initial values, so each is null until assigned.
 */
package com.privatra.autotools.core.runtime.api;

import com.yanbo.lib_screen.manager.ClingManager;
import com.yanbo.lib_screen.manager.ControlManager;
import com.yanbo.lib_screen.manager.DeviceManager;

public class CastScreen {
    ClingManager clingManager;
    DeviceManager deviceManager;
    ControlManager controlManager;
}
