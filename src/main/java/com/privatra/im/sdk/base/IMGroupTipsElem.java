package com.privatra.im.sdk.base;

/**
 * A GroupTips element.
 */
public class IMGroupTipsElem extends IMElem {
    @Override
    public IMElemType getType() {
        return IMElemType.GroupTips;
    }
}
