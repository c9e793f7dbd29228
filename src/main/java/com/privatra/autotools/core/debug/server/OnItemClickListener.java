package com.privatra.autotools.core.debug.server;

/**
 * Receives the string key of a tapped action instead of running it locally.
 */
public interface OnItemClickListener {
    void onClick(Object object);
}
