/*
 * Null checks that throw NullPointerException, one of them with a message ending in " should not
 * be null".
 */
package com.privatra.utils;

public class ObjectHelper {
    public static void requireNonNull(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message + " should not be null");
        }
    }

    public static void requireNonNull(Object obj) {
        if (obj == null) {
            // Throwing null itself raises a NullPointerException with no message.
            throw null;
        }
    }
}
