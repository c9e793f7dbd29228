/*
 * Adapts a BroadcastReceiverInterface into a real Android broadcast receiver by holding one
 * implementation and forwarding each onReceive call to it unchanged.
 */
package com.privatra.autotools.core.content;

import android.content.Context;
import android.content.Intent;

import java.util.Objects;

/**
 * {@link BroadcastReceiverInterface} 接口的实例化类
 *
 * @see BroadcastReceiverInterface
 */
public final class BroadcastReceiver extends android.content.BroadcastReceiver {

    public final BroadcastReceiverInterface impl;

    public BroadcastReceiver(BroadcastReceiverInterface impl) {
        // A null implementation is rejected here, so onReceive can call impl without a null check.
        this.impl = Objects.requireNonNull(impl);
    }

    public final BroadcastReceiverInterface getImpl() {
        return impl;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        impl.onReceive(context, intent);
    }
}
