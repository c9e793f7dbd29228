package com.privatra.event;

import com.privatra.config.bean.config.AppConfig;

/**
 * EventBus message posted when an app config has been applied (action 2).
 */
public class AppconfigEvent {

    public int action;
    public AppConfig appconfig;

    public AppconfigEvent(int action, AppConfig appconfig) {
        this.action = action;
        this.appconfig = appconfig;
    }
}
