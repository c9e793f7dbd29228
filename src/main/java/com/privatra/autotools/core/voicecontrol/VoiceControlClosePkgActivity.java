/*
 * Plain holder pairing a package and activity name with an on/off flag.
 */
package com.privatra.autotools.core.voicecontrol;

public class VoiceControlClosePkgActivity {
    public String activity;
    public boolean open;                  //是否开启此项
    public String pkg;
}
