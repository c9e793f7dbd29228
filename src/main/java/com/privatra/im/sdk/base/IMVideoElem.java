package com.privatra.im.sdk.base;

/**
 * A Video element.
 */
public class IMVideoElem extends IMElem {
    @Override
    public IMElemType getType() {
        return IMElemType.Video;
    }
}
