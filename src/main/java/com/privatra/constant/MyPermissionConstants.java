package com.privatra.constant;

import android.Manifest;

/**
 * Runtime permission groups the app asks for, and the lookup of a group by its name.
 */
public class MyPermissionConstants {

    public static final String[] GROUP_CAMERA = {Manifest.permission.CAMERA};
    public static final String[] GROUP_LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public static final String[] GROUP_MICROPHONE = {Manifest.permission.RECORD_AUDIO};
    public static final String[] GROUP_PHONE = {
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE};
    public static final String[] GROUP_SMS = {
            Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS};
    public static final String[] GROUP_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /** voice wake-up records audio, reads the phone state and keeps its files on storage */
    public static final String[] GROUP_WAKEUP = {
            Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * The permissions of a group by name ("CAMERA", "STORAGE", ...); an unknown name is taken as
     * a single permission name.
     */
    public static String[] getPermissions(String permission) {
        if (permission == null) return new String[0];
        switch (permission) {
            case "CAMERA":
                return GROUP_CAMERA;
            case "LOCATION":
                return GROUP_LOCATION;
            case "MICROPHONE":
                return GROUP_MICROPHONE;
            case "PHONE":
                return GROUP_PHONE;
            case "SMS":
                return GROUP_SMS;
            case "STORAGE":
                return GROUP_STORAGE;
            case "WAKEUP":
                return GROUP_WAKEUP;
        }
        return new String[]{permission};
    }
}
