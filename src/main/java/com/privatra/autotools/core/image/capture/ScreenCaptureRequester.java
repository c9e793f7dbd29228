package com.privatra.autotools.core.image.capture;

/**
 * The screen-capture request under the package name some callers import; it is the one of
 * core.screencapture.
 */
public interface ScreenCaptureRequester extends com.privatra.autotools.core.screencapture.ScreenCaptureRequester {

    interface Callback extends com.privatra.autotools.core.screencapture.ScreenCaptureRequester.Callback {
    }
}
