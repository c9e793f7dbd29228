/*
 * An enum with no constants, so it has no values.
 */
package com.privatra.autotools.core.floatytask;

public enum ParamType {
    ;
}
