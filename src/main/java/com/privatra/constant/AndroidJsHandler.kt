/*
 * Turns a prefixed command string into a sticky EventBus ScriptEvent. The prefix up to the first
 * colon picks the action constant, and the rest of the string, trimmed, becomes the payload. A
 * string matching no prefix posts nothing and returns false, so the caller can handle it another
 * way. Because the events are sticky, a subscriber that registers after a post still gets the
 * latest ScriptEvent.
 */
package com.privatra.constant

import com.privatra.event.EventMessage
import com.privatra.event.ScriptEvent
import org.greenrobot.eventbus.EventBus

object AndroidJsHandler {

    @JvmStatic
    fun handlerMessage(alt: String): Boolean {
        return when {
            alt.startsWith("run:") -> {
                // Each branch cuts off exactly its prefix length, then trims characters at or
                // below space, so "run:  abc " gives the payload "abc".
                EventBus.getDefault().postSticky(ScriptEvent(EventMessage.ACTION_SCRIPT_RUN_UNICLOUD, alt.substring(4).trim { it <= ' ' }))
                true
            }
            alt.startsWith("runurl:") -> {
                EventBus.getDefault().postSticky(ScriptEvent(EventMessage.ACTION_SCRIPT_RUN_URL, alt.substring(7).trim { it <= ' ' }))
                true
            }
            alt.startsWith("runid:") -> {
                // Uses the same action as "run:", so the two prefixes behave the same.
                EventBus.getDefault().postSticky(ScriptEvent(EventMessage.ACTION_SCRIPT_RUN_UNICLOUD, alt.substring(6).trim { it <= ' ' }))
                true
            }

            alt.startsWith("stop:") -> {
                // "stopall:" cannot match here because its fifth character is not a colon, so the
                // order of the branches does not change the result.
                EventBus.getDefault().postSticky(ScriptEvent(EventMessage.ACTION_SCRIPT_STOP, alt.substring(5).trim { it <= ' ' }))
                true
            }
            alt.startsWith("save:") -> {
                EventBus.getDefault().postSticky(ScriptEvent(EventMessage.ACTION_SCRIPT_SAVE, alt.substring(5).trim { it <= ' ' }))
                true
            }
            alt.startsWith("stopall:") -> {
                EventBus.getDefault().postSticky(ScriptEvent(EventMessage.ACTION_SCRIPT_STOPALL, alt.substring(8).trim { it <= ' ' }))
                true
            }

            alt.startsWith("saveproject:") -> {
                EventBus.getDefault().postSticky(ScriptEvent(EventMessage.ACTION_SCRIPT_SAVE_PROJECT, alt.substring(12).trim { it <= ' ' }))
                true
            }
            alt.startsWith("runproject:") -> {
                EventBus.getDefault().postSticky(ScriptEvent(EventMessage.ACTION_SCRIPT_RUN_PROJECT, alt.substring(11).trim { it <= ' ' }))
                true
            }
            alt.startsWith("debugip:") -> {
                EventBus.getDefault().postSticky(ScriptEvent(EventMessage.ACTION_SCRIPT_DEBUG_LINETOIP, alt.substring(8).trim { it <= ' ' }))
                true
            }
            alt.startsWith("debugclose:") -> {
                // Any text after the prefix is ignored, and the event carries a null payload.
                EventBus.getDefault().postSticky(ScriptEvent(EventMessage.ACTION_SCRIPT_DEBUG_CLOSE, null))
                true
            }
            alt.startsWith("runlocal:") -> {
                EventBus.getDefault().postSticky(ScriptEvent(EventMessage.ACTION_SCRIPT_RUN_LOCAL, alt.substring(9).trim { it <= ' ' }))
                true
            }
            else -> false
        }
    }
}
