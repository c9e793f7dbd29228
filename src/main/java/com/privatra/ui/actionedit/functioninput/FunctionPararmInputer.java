/*
 * Reports a parameter type and receives entered values as varargs.
 */
package com.privatra.ui.actionedit.functioninput;

public interface FunctionPararmInputer {
    String paramType();

    void onInput(Object... params);

}
