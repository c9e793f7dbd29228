/*
 * Callback told when an app is opened, with its package and name.
 */
package com.privatra.config;

public interface AppLauchListener {
    void onAppOpen(String pkg, String name);
}
