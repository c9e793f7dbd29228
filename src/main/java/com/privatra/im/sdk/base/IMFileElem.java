package com.privatra.im.sdk.base;

/**
 * A File element.
 */
public class IMFileElem extends IMElem {
    @Override
    public IMElemType getType() {
        return IMElemType.File;
    }
}
