package com.privatra.im.sdk.base;

/**
 * A text element.
 */
public class IMTextElem extends IMElem {
    private String text;

    @Override
    public IMElemType getType() {
        return IMElemType.Text;
    }

    public String getText() {
        IMElem elem = stored();
        if (elem != this && elem instanceof IMTextElem) {
            return ((IMTextElem) elem).getText();
        }
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
