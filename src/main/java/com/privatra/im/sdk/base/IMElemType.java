package com.privatra.im.sdk.base;

/**
 * Kind of a message element.
 */
public enum IMElemType {
    Invalid, Text, Custom, Image, Sound, Video, File, Location, Face, GroupTips
}
