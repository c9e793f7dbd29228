/*
 * Declares a callback that receives a changed NodeInfo together with its parent node.
 */
package com.privatra.autotools.core.analy.layoutinfoview

import com.privatra.automator.accessibility.NodeInfo

interface OnNodeChangedListener {
    fun onChanged(node: NodeInfo, parentNode: NodeInfo)
}
