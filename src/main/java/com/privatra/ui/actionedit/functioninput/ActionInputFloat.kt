/*
 * Shows one floating view, built from the float_point layout through EasyFloat under a fixed tag,
 * at a position kept in mutable fields that start at the middle of the device screen.
 */
package com.privatra.ui.actionedit.functioninput

import android.content.Context
import android.view.Gravity
import com.privatra.automator.accessibility.ScreenMetrics
import com.privatra.autotools.R
import com.privatra.ui.edit.model.indices.PropertiesItem
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.OnInvokeView

object ActionInputFloat {
    val Tag = "actioninputfloat"
    /**
     * Half the screen width, computed once when the object is first used; showClickActionFloat
     * reads it at call time and truncates it to Int for the x location.
     */
    var rawx = (ScreenMetrics.getDeviceScreenWidth() / 2).toFloat()
    var rawy = (ScreenMetrics.getDeviceScreenHeight() / 2).toFloat()
    var handlerevent = 0
    var action: PropertiesItem? = null
    fun showClickActionFloat(context: Context) {
        EasyFloat.with(context)
            .setTag(Tag)
            .setShowPattern(ShowPattern.ALL_TIME)
            .setSidePattern(SidePattern.DEFAULT)
            .setGravity(Gravity.CENTER)
            .setLocation(rawx.toInt(), rawy.toInt())
            .registerCallback { }
            .setLayout(com.privatra.autotools.R.layout.float_point, OnInvokeView { })
            .show()
    }

    fun handlerevent() {
    }
}
