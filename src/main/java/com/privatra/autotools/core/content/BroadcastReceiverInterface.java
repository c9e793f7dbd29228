package com.privatra.autotools.core.content;

import android.content.Context;
import android.content.Intent;

/**
 * What a {@link BroadcastReceiver} passes each broadcast on to.
 */
public interface BroadcastReceiverInterface {
    void onReceive(Context context, Intent intent);
}
