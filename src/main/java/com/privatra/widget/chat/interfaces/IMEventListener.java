package com.privatra.widget.chat.interfaces;

/**
 * Listener of IM connection events, registered with IMUIKit.addIMEventListener.
 */
public interface IMEventListener {
}
