package com.privatra.automator.accessibility

import android.view.KeyEvent
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Receives the key events that the accessibility service filters (volume keys and the like).
 */
interface OnKeyListener {

    fun onKeyEvent(keyCode: Int, event: KeyEvent)

    /**
     * Hands each key event the service sees to every listener added to it.
     */
    class Observer : OnKeyListener {

        private val listeners = CopyOnWriteArrayList<OnKeyListener>()

        fun addListener(listener: OnKeyListener) {
            if (!listeners.contains(listener)) listeners.add(listener)
        }

        fun removeListener(listener: OnKeyListener): Boolean {
            return listeners.remove(listener)
        }

        override fun onKeyEvent(keyCode: Int, event: KeyEvent) {
            for (listener in listeners) {
                listener.onKeyEvent(keyCode, event)
            }
        }
    }
}
