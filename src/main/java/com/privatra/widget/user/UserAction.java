/*
 * Declares three no-argument callbacks, login, forget and register, for implementers.
 */
package com.privatra.widget.user;

public interface UserAction {

    void login();

    void forget();

    void register();
}
