package com.privatra.im.sdk.base;

/**
 * A Image element.
 */
public class IMImageElem extends IMElem {
    @Override
    public IMElemType getType() {
        return IMElemType.Image;
    }
}
