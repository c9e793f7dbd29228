/*
 * Callback contract told the package and class of an opened app.
 */
package com.privatra.autotools.core.activity

/**
 * 打开应用的监听器
 *
 */
interface AppLauchListener {

    fun onAppOpen(apppkg: String, appclass: String)

    fun close()
}
