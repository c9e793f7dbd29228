package com.privatra.autotools.core.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A stored rule for picking a verification code out of an SMS: a sample message, the code found in
 * it and the regular expression that finds it.
 */
@Entity(tableName = "smscoderegex")
public class SmsCodeRegex {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String sms;
    public String verificationCode;
    public String regex;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSms() {
        return sms;
    }

    public void setSms(String sms) {
        this.sms = sms;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public String getRegex() {
        return regex;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }
}
