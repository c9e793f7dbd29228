/*
 * Holds one user record as public fields, with timestamps as longs, money as a float, and roles
 * and inviter ids as lists.
 */
package com.privatra.config.bean.user;

import com.blankj.utilcode.util.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class User {

    public String  _id;
    public String  username;
    public String  mobile;
    public boolean mobile_confirmed;
    public String  email;
    public boolean email_confirmed;
    public String  token;
    public long    tokenExpired;
    public List<Role> role;
    public List<String> inviter_uid;
    public String nickname;
    public String  wx_unionid;
    public String  code;
    public String  last_login_ip;
    public long    last_login_date;
    public String  register_ip;
    public long    register_date;
    public int     status;
    public long    endtime;//截至时间
    public String  comment;
    public String  avatar;
    public float   money;
    public int coin;
    public int gender;
    public int level;//   等级
    public String my_invite_code;
    public RealNameAuth realname_auth;

    /**
     * The constructor starts both lists empty rather than null, so callers can append at once. It
     * defaults nickname to the device model from DeviceUtils.getModel until something assigns it.
     */
    public User(){
        role = new ArrayList<>();
        inviter_uid = new ArrayList<>();
        nickname = DeviceUtils.getModel();
    }
}
