// Stand-in for FreeReflection (me.weishu.reflection), which no Maven registry serves: it lifts the
// hidden-API limits of Android 9+. On the JVM (Robolectric) there are none, so this does nothing.
package me.weishu.reflection;

import android.content.Context;

public class Reflection {
    /** Returns 0 (success): there is nothing to unseal here. */
    public static int unseal(Context context) {
        return 0;
    }
}
