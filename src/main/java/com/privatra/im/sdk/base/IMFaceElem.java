package com.privatra.im.sdk.base;

/**
 * A Face element.
 */
public class IMFaceElem extends IMElem {
    @Override
    public IMElemType getType() {
        return IMElemType.Face;
    }
}
