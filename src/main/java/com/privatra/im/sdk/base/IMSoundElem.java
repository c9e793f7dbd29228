package com.privatra.im.sdk.base;

/**
 * A Sound element.
 */
public class IMSoundElem extends IMElem {
    @Override
    public IMElemType getType() {
        return IMElemType.Sound;
    }
}
