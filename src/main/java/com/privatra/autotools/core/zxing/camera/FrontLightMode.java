package com.privatra.autotools.core.zxing.camera;

/**
 * How the scanner uses the camera's torch: always on, off, or switched by the light sensor
 * (AUTO: on below the "too dark" lux, off again above the "bright enough" lux).
 */
public enum FrontLightMode {
    ON,
    AUTO,
    OFF
}
