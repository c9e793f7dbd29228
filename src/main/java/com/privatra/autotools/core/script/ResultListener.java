package com.privatra.autotools.core.script;

/**
 * Told how an action on a script ended (result) and with which message.
 */
public interface ResultListener {

    void onAction(Boolean result, String msg);
}
