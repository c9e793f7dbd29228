package com.privatra.pio;

/**
 * The file helpers under the package name the older callers import; the helpers themselves are
 * those of com.privatra.autotools.core.pio.PFiles.
 */
public class PFiles extends com.privatra.autotools.core.pio.PFiles {
}
