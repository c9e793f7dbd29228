package com.privatra.im.sdk.manager;

/**
 * The default message manager, one instance.
 */
public final class IMMessageManagerImp implements IMMessageManager {
    public static final IMMessageManagerImp INSTANCE = new IMMessageManagerImp();

    private IMMessageManagerImp() {
    }
}
