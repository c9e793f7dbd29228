// Stand-in for the DCloud uni-app SDK (io.dcloud.feature.uniapp), shipped only as a local aar and
// served by no registry: the base of a native module; the uni-app runtime sets the instance.
package io.dcloud.feature.uniapp.common;

import io.dcloud.feature.uniapp.UniSDKInstance;

public class UniModule {
    /** The uni-app page instance the module serves; null until the runtime binds the module. */
    public UniSDKInstance mUniSDKInstance;
}
