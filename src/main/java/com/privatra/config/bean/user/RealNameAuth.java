package com.privatra.config.bean.user;

/**
 * A user's real-name check: the name and id number given, and whether it passed.
 */
public class RealNameAuth {

    private String real_name;
    private String identity;
    private int auth_status;
    private long auth_date;

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public int getAuth_status() {
        return auth_status;
    }

    public void setAuth_status(int auth_status) {
        this.auth_status = auth_status;
    }

    public long getAuth_date() {
        return auth_date;
    }

    public void setAuth_date(long auth_date) {
        this.auth_date = auth_date;
    }
}
