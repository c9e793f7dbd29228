/*
 * Subclass of AutoJs whose two accessibility-service hooks are empty, so calling either one
 * neither checks, prompts nor waits.
 */
package com.privatra.autotools.core.auto;

import android.app.Application;

public class DefultAutoJs extends AutoJs {

    protected DefultAutoJs(Application application) {
        super(application);
    }


    @Override
    public void ensureAccessibilityServiceEnabled() {

    }

    @Override
    public void waitForAccessibilityServiceEnabled() {

    }
}
