package com.privatra.advice.base;

/**
 * Common part of every ad listener: tells which platform ("gdt", "tt", "bd") serves the ad and
 * hands over the platform's ad object.
 */
public interface AdviceListener {
    void onAdType(String adtype, Object ad);
}
