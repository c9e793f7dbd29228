/*
 * Hosts a ScriptMarketView built in code as the fragment's whole view, and answers back presses
 * with that view's Back() result. The lateinit field is set only in onCreateView, so a back press
 * before then throws, and FAB clicks do nothing.
 */
package com.privatra.autotools.ui.market

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.privatra.autotools.core.widget.ScriptMarketView
import com.privatra.autotools.ui.ViewPagerFABFragment

class ScriptMarketFragment : ViewPagerFABFragment(0) {
    lateinit var scriptMarketView:ScriptMarketView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?{
        return ScriptMarketView(context).apply {
           scriptMarketView=this
        }
    }

    override fun onBackPressed(activity: Activity?): Boolean {
       return scriptMarketView.Back()
    }

    override fun onFabClick(fab: FloatingActionButton?) {
    }
}
