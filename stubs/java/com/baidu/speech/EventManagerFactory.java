// Stand-in for the Baidu speech SDK (com.baidu.speech), which no registry serves: makes the engine of
// a kind ("wp" or "asr"). There is no speech engine behind it, see StandInEventManager.
package com.baidu.speech;

import android.content.Context;

public class EventManagerFactory {
    public static EventManager create(Context context, String kind) {
        return new StandInEventManager(kind);
    }
}
