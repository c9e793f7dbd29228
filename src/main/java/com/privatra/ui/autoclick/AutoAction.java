/*
 * Plain data record pairing an integer type and id with string data.
 */
package com.privatra.ui.autoclick;

public class AutoAction {
    public int type;

    public String data;
    public int id;
}
