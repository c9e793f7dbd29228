/*
 * Callback that receives the item a user picked, passed as an untyped Object.
 */
package com.privatra.callback;

public interface SelectListener {
    void onSelect(Object item);
}
