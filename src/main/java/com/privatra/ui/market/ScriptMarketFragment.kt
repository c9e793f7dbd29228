/*
 * Fills the fragment with a ScriptMarketView and forwards back presses to it, reporting whether
 * that view handled them.
 */
package com.privatra.ui.market

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.privatra.autotools.core.widget.ScriptMarketView
import com.privatra.utils.BackPressedHandler

class ScriptMarketFragment : Fragment(), BackPressedHandler {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scriptMarketView: ScriptMarketView
    override fun onBackPressed(activity: Activity): Boolean {
        // Passes on the view's Back() result unchanged.
        return if (scriptMarketView.Back()) {
            true
        } else false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        scriptMarketView = ScriptMarketView(activity)
        return scriptMarketView
    }
}
