package com.privatra.im.sdk.base;

/**
 * One element of a message. An element made by IMMessage.getXxxElem is bound to its message and
 * index and reads its content from the element stored there.
 */
public class IMElem {
    protected IMMessage timMessage;
    protected int elemIndex;

    public IMElemType getType() {
        return IMElemType.Invalid;
    }

    void setTIMMessage(IMMessage message) {
        this.timMessage = message;
    }

    void setElemIndex(int index) {
        this.elemIndex = index;
    }

    /**
     * The element stored in the bound message at the bound index, or this element when unbound.
     */
    protected IMElem stored() {
        if (timMessage == null) {
            return this;
        }
        IMElem elem = timMessage.getElement(elemIndex);
        return elem == null ? this : elem;
    }
}
