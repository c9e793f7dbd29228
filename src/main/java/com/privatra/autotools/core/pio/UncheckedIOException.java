package com.privatra.autotools.core.pio;

import java.io.IOException;

/**
 * An IOException carried through code whose signature allows no checked exception.
 */
public class UncheckedIOException extends RuntimeException {

    public UncheckedIOException(IOException cause) {
        super(cause);
    }

    public UncheckedIOException(String message, IOException cause) {
        super(message, cause);
    }
}
