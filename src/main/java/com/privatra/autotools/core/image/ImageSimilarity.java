/*
 * Scores how alike two wrapped images are by passing their underlying native Mat handles to native
 * methods, which return a double. The native library must be loaded before any of these methods is
 * called.
 */
package com.privatra.autotools.core.image;

import java.util.Objects;

public final class ImageSimilarity {
    public static final String TAG = "imagesimilarity";

    public native double nativeGetMSSIM(long m1, long m2);
    public native double nativeGetPH(long m1, long m2);
    public native double nativeGetPSNR(long m1, long m2);
    /**
     * Both wrappers are null-checked before their getMat handles are read, so a missing image
     * fails here in Java and not in native code.
     */
    public final double getMSSIM(com.privatra.autotools.core.image.ImageWrapper m1, com.privatra.autotools.core.image.ImageWrapper m2) {
        Objects.requireNonNull(m1);
        Objects.requireNonNull(m2);
        return nativeGetMSSIM(m1.getMat().nativeObj, m2.getMat().nativeObj);
    }

    public final double getPSNR(com.privatra.autotools.core.image.ImageWrapper m1, com.privatra.autotools.core.image.ImageWrapper m2) {
        Objects.requireNonNull(m1);
        Objects.requireNonNull(m2);

        return this.nativeGetPSNR(m1.getMat().nativeObj, m2.getMat().nativeObj);

    }
}
