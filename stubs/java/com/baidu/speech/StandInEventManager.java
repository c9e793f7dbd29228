// Stand-in for the Baidu speech SDK (com.baidu.speech), which no registry serves. No microphone and
// no speech engine are behind it: it keeps whether its engine was started ("<kind>.start") and
// stopped ("<kind>.stop" / "<kind>.cancel"), and while started it delivers to its listeners, on the
// main thread, the events it is fed through feed() (e.g. "wp.data" with {"word":"..."} or
// "asr.partial" with {"result_type":"final_result","best_result":"..."}).
package com.baidu.speech;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StandInEventManager implements EventManager {

    private static final List<StandInEventManager> managers = new CopyOnWriteArrayList<>();

    private final String kind;
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean started;
    private volatile String startParams;

    StandInEventManager(String kind) {
        this.kind = kind;
        managers.add(this);
    }

    @Override
    public void send(String name, String params, byte[] data, int offset, int length) {
        if (name == null) {
            return;
        }
        if (name.equals(kind + ".start")) {
            started = true;
            startParams = params;
        } else if (name.equals(kind + ".stop") || name.equals(kind + ".cancel")) {
            started = false;
        }
    }

    @Override
    public void registerListener(EventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void unregisterListener(EventListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            managers.remove(this);
        }
    }

    public boolean isStarted() {
        return started;
    }

    /** The JSON params of the last start command. */
    public String getStartParams() {
        return startParams;
    }

    /**
     * Feeds one engine event ("wp.*" goes to wake-up engines, "asr.*" to recognition engines) to the
     * listeners of every started engine of that kind. Returns how many engines took it.
     */
    public static int feed(final String name, final String params) {
        int n = 0;
        String kind = name.substring(0, Math.max(0, name.indexOf('.')));
        for (final StandInEventManager manager : managers) {
            if (manager.kind.equals(kind) && manager.started) {
                n++;
                Runnable deliver = new Runnable() {
                    @Override
                    public void run() {
                        for (EventListener listener : manager.listeners) {
                            listener.onEvent(name, params, null, 0, 0);
                        }
                    }
                };
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    deliver.run();
                } else {
                    new Handler(Looper.getMainLooper()).post(deliver);
                }
            }
        }
        return n;
    }

    /** The engines of a kind that are started now. */
    public static List<StandInEventManager> started(String kind) {
        List<StandInEventManager> list = new CopyOnWriteArrayList<>();
        for (StandInEventManager manager : managers) {
            if (manager.kind.equals(kind) && manager.started) {
                list.add(manager);
            }
        }
        return list;
    }
}
