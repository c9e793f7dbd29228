/*
 * Displays adapter items as a tree by giving this RecyclerView a Buchheim–Walker tree layout
 * manager and an edge decoration that draws the links between nodes. Construction creates the
 * configuration builder and layout manager first, then adds the decoration. The builder is kept so
 * that a later orientation change can edit it and build a replacement layout manager.
 */
package com.privatra.autotools.core.analy.layoutinfoview

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import dev.bandb.graphview.layouts.tree.BuchheimWalkerConfiguration
import dev.bandb.graphview.layouts.tree.BuchheimWalkerLayoutManager
import dev.bandb.graphview.layouts.tree.TreeEdgeDecoration

class UiObjectTreeGraphView constructor(
    context: Context, attrs: AttributeSet
) :
    RecyclerView(context, attrs) {
    /**
     * Assigned by initLayoutManager during init, so it is always set once construction finishes.
     */
    lateinit var configurationbuilder: BuchheimWalkerConfiguration.Builder

    init {
        initLayoutManager()
        initEdgeDecoration()
    }

    fun initLayoutManager() {
        configurationbuilder=  BuchheimWalkerConfiguration.Builder()
            .setSiblingSeparation(300)
            .setLevelSeparation(300)
            .setSubtreeSeparation(300)
            .setOrientation(BuchheimWalkerConfiguration.ORIENTATION_TOP_BOTTOM)
        layoutManager = BuchheimWalkerLayoutManager(
            context, configurationbuilder.build()
        )
    }

    fun initEdgeDecoration() {
        addItemDecoration(TreeEdgeDecoration())
    }
    /**
     * Each of these four helpers only passes its orientation constant to selectOrientation.
     */
    fun TopBottom(){
        selectOrientation(BuchheimWalkerConfiguration.ORIENTATION_TOP_BOTTOM)
    }
    fun BottomTop(){
        selectOrientation(BuchheimWalkerConfiguration.ORIENTATION_BOTTOM_TOP)
    }
    fun LeftRight(){
        selectOrientation(BuchheimWalkerConfiguration.ORIENTATION_LEFT_RIGHT)
    }
    fun RightLeft(){
        selectOrientation(BuchheimWalkerConfiguration.ORIENTATION_RIGHT_LEFT)
    }

    /**
     * The edit stays on the shared builder, so later rebuilds keep this orientation along with the
     * 300 spacings, and a new manager is installed because the configuration is only supplied when
     * one is constructed.
     */
    fun selectOrientation(orientation: Int){
        configurationbuilder.setOrientation(orientation)
        layoutManager = BuchheimWalkerLayoutManager(
            context, configurationbuilder.build()
        )
    }


}
