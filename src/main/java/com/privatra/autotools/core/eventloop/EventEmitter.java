package com.privatra.autotools.core.eventloop;

import com.privatra.autotools.runtime.ScriptBridges;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Node-style events for scripts: script functions register with on/once and Java code emits.
 * With a timer, the listeners run on the script's thread; without one, in the emitting thread.
 */
public class EventEmitter {

    private static final class Listener {
        final Object func;
        final boolean once;

        Listener(Object func, boolean once) {
            this.func = func;
            this.once = once;
        }
    }

    private final Map<String, List<Listener>> mListeners = new HashMap<>();
    protected final ScriptBridges mBridges;
    private final Timer mTimer;

    public EventEmitter(ScriptBridges bridges) {
        this(bridges, null);
    }

    public EventEmitter(ScriptBridges bridges, Timer timer) {
        mBridges = bridges;
        mTimer = timer;
    }

    public synchronized EventEmitter on(String eventName, Object listener) {
        listenersOf(eventName).add(new Listener(listener, false));
        return this;
    }

    public EventEmitter addListener(String eventName, Object listener) {
        return on(eventName, listener);
    }

    public synchronized EventEmitter once(String eventName, Object listener) {
        listenersOf(eventName).add(new Listener(listener, true));
        return this;
    }

    public synchronized EventEmitter removeListener(String eventName, Object listener) {
        List<Listener> list = mListeners.get(eventName);
        if (list != null) {
            list.removeIf(l -> l.func == listener);
        }
        return this;
    }

    public synchronized EventEmitter removeAllListeners(String eventName) {
        mListeners.remove(eventName);
        return this;
    }

    public synchronized int listenerCount(String eventName) {
        List<Listener> list = mListeners.get(eventName);
        return list == null ? 0 : list.size();
    }

    /** calls each listener of the event with the args; returns whether there was any */
    public boolean emit(String eventName, Object... args) {
        List<Listener> calls;
        synchronized (this) {
            List<Listener> list = mListeners.get(eventName);
            if (list == null || list.isEmpty()) {
                return false;
            }
            calls = new ArrayList<>(list);
            list.removeIf(l -> l.once);
        }
        for (Listener l : calls) {
            if (mTimer != null) {
                mTimer.post(() -> mBridges.callFunction(l.func, null, args));
            } else {
                mBridges.callFunction(l.func, null, args);
            }
        }
        return true;
    }

    private List<Listener> listenersOf(String eventName) {
        List<Listener> list = mListeners.get(eventName);
        if (list == null) {
            list = new ArrayList<>();
            mListeners.put(eventName, list);
        }
        return list;
    }
}
