/*
 * Callback that hands a User to its single onUser method.
 */
package com.privatra.bmob.data;

import com.privatra.bmob.data.usermake.User;

public interface UserListener {
    void onUser(User user);
}
