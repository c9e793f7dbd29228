package com.privatra.im.sdk.manager;

import com.privatra.im.sdk.friendship.IMFriend;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The friends known on this machine, by user id.
 */
public class IMFriendshipManager {
    private final Map<String, IMFriend> friends = new ConcurrentHashMap<>();

    /**
     * The friend with this user id, or null when there is none.
     */
    public IMFriend queryFriend(String userID) {
        return friends.get(userID);
    }
}
