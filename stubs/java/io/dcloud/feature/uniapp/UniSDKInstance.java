// Stand-in for the DCloud uni-app SDK (io.dcloud.feature.uniapp), served by no registry: the page
// instance a module is bound to, giving its Context.
package io.dcloud.feature.uniapp;

import android.content.Context;

public class UniSDKInstance {
    private final Context context;

    public UniSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
