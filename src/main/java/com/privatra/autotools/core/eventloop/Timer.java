package com.privatra.autotools.core.eventloop;

import java.util.PriorityQueue;

/**
 * A queue of callbacks due at given times. The script thread drains it (see
 * JavaScriptEngine#loop); other threads only add to it.
 */
public class Timer {

    private static final class Entry implements Comparable<Entry> {
        final int id;
        final long due;
        final long interval;
        final Runnable callback;

        Entry(int id, long due, long interval, Runnable callback) {
            this.id = id;
            this.due = due;
            this.interval = interval;
            this.callback = callback;
        }

        @Override
        public int compareTo(Entry o) {
            return due != o.due ? Long.compare(due, o.due) : Integer.compare(id, o.id);
        }
    }

    private final PriorityQueue<Entry> mQueue = new PriorityQueue<>();
    private int mMaxId = 0;

    /** runs the callback once after delay ms; returns its id */
    public synchronized int setTimeout(Runnable callback, long delay) {
        int id = ++mMaxId;
        mQueue.add(new Entry(id, System.currentTimeMillis() + Math.max(0, delay), -1, callback));
        notifyAll();
        return id;
    }

    /** runs the callback every interval ms until cleared; returns its id */
    public synchronized int setInterval(Runnable callback, long interval) {
        int id = ++mMaxId;
        long step = Math.max(1, interval);
        mQueue.add(new Entry(id, System.currentTimeMillis() + step, step, callback));
        notifyAll();
        return id;
    }

    public synchronized boolean clear(int id) {
        return mQueue.removeIf(e -> e.id == id);
    }

    /** runs the callback as soon as the script thread is free */
    public void post(Runnable callback) {
        setTimeout(callback, 0);
    }

    public synchronized boolean hasPendingCallbacks() {
        return !mQueue.isEmpty();
    }

    public synchronized void clearAll() {
        mQueue.clear();
        notifyAll();
    }

    /**
     * Waits until the next callback is due and returns it (rescheduling interval callbacks), or
     * null when the queue is empty.
     */
    public Runnable next() throws InterruptedException {
        synchronized (this) {
            while (true) {
                Entry head = mQueue.peek();
                if (head == null) {
                    return null;
                }
                long wait = head.due - System.currentTimeMillis();
                if (wait > 0) {
                    wait(wait);
                    continue;
                }
                mQueue.poll();
                if (head.interval > 0) {
                    mQueue.add(new Entry(head.id, System.currentTimeMillis() + head.interval, head.interval, head.callback));
                }
                return head.callback;
            }
        }
    }
}
