package com.privatra.ui.invite;

/**
 * One entry of the "invitedUser" array that the user centre returns for getInvitedUser: who was
 * invited and when (milliseconds).
 */
public class InviteUser {
    public String _id;
    public String username;
    public String nickname;
    public long invite_time;
}
