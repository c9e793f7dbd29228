/*
 * Callback that delivers a User object to its listener.
 */
package com.privatra.config;

import com.privatra.config.bean.user.User;

public interface UserListener {
    void onUser(User user);
}
