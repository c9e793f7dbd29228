package com.privatra.im.sdk.friendship;

/**
 * A friend of the signed-in user, with the remark name given to them.
 */
public class IMFriend {
    private final String userID;
    private String remark;

    public IMFriend(String userID, String remark) {
        this.userID = userID;
        this.remark = remark;
    }

    public String getUserID() {
        return userID;
    }

    public String getRemark() {
        return remark;
    }
}
