/*
 * Generic event record stored as a Bmob object. A type string labels the event, and a fixed set of
 * loosely named slots carries its data: a string, an integer, a float, a string list and two
 * booleans. The record also links the creating User and a Device. No code here interprets type or
 * the slots. Each field is public and also exposed through a plain getter and setter.
 */
package com.privatra.bmob.data.usermake;

import cn.bmob.v3.BmobObject;

import com.privatra.bmob.push.Device;

import java.util.List;

public class Event extends BmobObject {
    public String type;
    public String astr;
    public Integer aint;
    public Float afloat;
    public List<String> alstr;
    public Boolean aBoolean;
    public User creater;
    public Boolean aBoolean1;
    public Device device;

    public User getCreater() {
        return creater;
    }

    public void setCreater(User creater) {
        this.creater = creater;
    }

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAstr() {
        return astr;
    }

    public void setAstr(String astr) {
        this.astr = astr;
    }

    public Integer getAint() {
        return aint;
    }

    public void setAint(Integer aint) {
        this.aint = aint;
    }

    public Float getAfloat() {
        return afloat;
    }

    public void setAfloat(Float afloat) {
        this.afloat = afloat;
    }

    public List<String> getAlstr() {
        return alstr;
    }

    public void setAlstr(List<String> alstr) {
        this.alstr = alstr;
    }

    public Boolean getaBoolean() {
        return aBoolean;
    }

    public void setaBoolean(Boolean aBoolean) {
        this.aBoolean = aBoolean;
    }

    public Boolean getaBoolean1() {
        return aBoolean1;
    }

    public void setaBoolean1(Boolean aBoolean1) {
        this.aBoolean1 = aBoolean1;
    }
}
