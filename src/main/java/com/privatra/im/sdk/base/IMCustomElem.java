package com.privatra.im.sdk.base;

/**
 * A custom element: app-defined data bytes with a description and extension bytes.
 */
public class IMCustomElem extends IMElem {
    private byte[] data = new byte[0];
    private String desc = "";
    private byte[] ext = new byte[0];

    @Override
    public IMElemType getType() {
        return IMElemType.Custom;
    }

    private IMCustomElem source() {
        IMElem elem = stored();
        return elem instanceof IMCustomElem ? (IMCustomElem) elem : this;
    }

    public byte[] getData() {
        return source().data;
    }

    public String getDesc() {
        return source().desc;
    }

    public byte[] getExt() {
        return source().ext;
    }
}
