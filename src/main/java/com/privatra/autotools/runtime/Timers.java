package com.privatra.autotools.runtime;

import com.privatra.autotools.core.eventloop.Timer;

/**
 * The timers of one script: one queue, run on the script's own thread by the engine's loop.
 */
public class Timers {

    private final Timer mTimer = new Timer();

    public Timer getTimerForCurrentThread() {
        return mTimer;
    }

    public Timer getMainTimer() {
        return mTimer;
    }
}
