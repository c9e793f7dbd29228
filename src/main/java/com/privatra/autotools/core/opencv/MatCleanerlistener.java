/*
 * Declares one callback that receives a native object handle, as a long, to clean up.
 */
package com.privatra.autotools.core.opencv;

public interface MatCleanerlistener {

    void cleanup(long nativeObj);
}
