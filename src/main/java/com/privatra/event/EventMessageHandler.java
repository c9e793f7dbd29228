/*
 * A single-method callback that receives an EventMessage and answers with a boolean.
 */
package com.privatra.event;

public interface EventMessageHandler {
    boolean onMessage(EventMessage eventMessage);
}
