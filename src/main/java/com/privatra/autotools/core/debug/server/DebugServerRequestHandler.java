/*
 * Declares a handler class that has no fields or methods.
 */
package com.privatra.autotools.core.debug.server;

public class DebugServerRequestHandler {
}
