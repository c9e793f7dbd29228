/*
 * Bmob cloud record holding four string lists, used, model, payd and ui, linked to one User.
 */
package com.privatra.bmob.data.usermake;

import cn.bmob.v3.BmobObject;

import java.util.List;

public class Access extends BmobObject {
    public List<String> used;
    public List<String> model;
    public List<String> payd;
    public List<String> ui;

    public User user;

}
