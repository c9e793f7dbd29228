/*
 * A frame that inflates a tabbed pager of layout details for a selected accessibility node and its
 * root, sized to half the screen height. Node-change listeners given to it go straight to the
 * pager adapter.
 */
package com.privatra.autotools.core.analy.layoutinfoview

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.tabs.TabLayout
import com.privatra.automator.accessibility.NodeInfo
import com.privatra.autotools.R

class LayoutInfoView(
    context: Context,
    private val pkg: String,
    val activity: String,
    private val selectednodeinfo: NodeInfo,
    private val rootNodeInfo: NodeInfo,
) : FrameLayout(context) {

    /**
     * Declared above the init block, so it is built before initViewpager assigns it to the pager.
     */
    val adapter = LayoutInfoViewPagerAdapter(context, pkg, activity, selectednodeinfo, rootNodeInfo)

    init {
        inflate(context, R.layout.view_layout_info, this)
        val container = findViewById<ConstraintLayout>(R.id.layoutInfoContainer)
        val containerLayoutParams: ViewGroup.LayoutParams? = container?.layoutParams
        // Integer division: a 1920-pixel screen gives a 960-pixel container.
        containerLayoutParams?.height = ScreenUtils.getScreenHeight() / 2
        container?.layoutParams = containerLayoutParams
        initViewpager()
    }


    fun setOnNodeChangedListener(listener: OnNodeChangedListener){
        adapter.setOnNodeChangedListener(listener)
    }
    private fun initViewpager() {

        val vp = findViewById<ViewPager>(R.id.viewPager)
        vp?.adapter = adapter
        // The tabs are created from the pager's pages.
        findViewById<TabLayout>(R.id.tabLayout)?.setupWithViewPager(vp)
    }
}
