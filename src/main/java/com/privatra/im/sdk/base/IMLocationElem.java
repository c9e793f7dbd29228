package com.privatra.im.sdk.base;

/**
 * A Location element.
 */
public class IMLocationElem extends IMElem {
    @Override
    public IMElemType getType() {
        return IMElemType.Location;
    }
}
