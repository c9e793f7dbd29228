package com.privatra.autotools.core.zxing;

import com.google.zxing.BarcodeFormat;

import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * Sets of barcode formats a scan can be limited to.
 */
public final class DecodeFormatManager {

    public static final Set<BarcodeFormat> QR_CODE_FORMATS = Collections.unmodifiableSet(EnumSet.of(BarcodeFormat.QR_CODE));

    public static final Set<BarcodeFormat> ALL_FORMATS = Collections.unmodifiableSet(EnumSet.allOf(BarcodeFormat.class));

    private DecodeFormatManager() {
    }

    static Collection<BarcodeFormat> orAll(Collection<BarcodeFormat> formats) {
        return formats == null || formats.isEmpty() ? ALL_FORMATS : formats;
    }
}
