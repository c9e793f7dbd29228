/*
 * Contract for an action page supplying type, tab title and view.
 */
package com.privatra.taskbinder.actionselect;

import android.view.View;

public interface ActionSelecter {
    int getType();

    String getName();




    View getSelectVew();

}
