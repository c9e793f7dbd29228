package com.privatra.autotools.core.analy.layoutinfoview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.privatra.automator.accessibility.NodeInfo
import com.privatra.autotools.R
import com.privatra.autotools.core.analy.layoutinspector.LayoutHierarchyView
import com.privatra.autotools.core.analy.layoutinspector.NodeInfoView

/**
 * Two pages for the layout info view: the attributes of the selected node, and the node tree
 * (picking a node in the tree shows its attributes on the first page).
 */
class LayoutInfoViewPagerAdapter(
    private val context: Context,
    private val pkg: String,
    private val activity: String,
    private var selectedNode: NodeInfo,
    private val rootNode: NodeInfo,
) : PagerAdapter() {

    private var listener: OnNodeChangedListener? = null

    private val nodeInfoView: NodeInfoView = NodeInfoView(context).also {
        it.setPackage(pkg)
        it.setActivity(activity)
        it.setRootNodeInfo(rootNode)
        it.setNodeInfo(selectedNode)
    }

    private val hierarchyView: LayoutHierarchyView = LayoutHierarchyView(context).also {
        it.setShowClickedNodeBounds(false)
        it.setRootNode(rootNode)
        it.setSelectedNode(selectedNode)
        it.setOnNodeChangedListener(object : OnNodeChangedListener {
            override fun onChanged(node: NodeInfo, parentNode: NodeInfo) {
                selectedNode = node
                nodeInfoView.setNodeInfo(node)
                listener?.onChanged(node, parentNode)
            }
        })
    }

    fun setOnNodeChangedListener(listener: OnNodeChangedListener) {
        this.listener = listener
    }

    override fun getCount(): Int = 2

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun getPageTitle(position: Int): CharSequence {
        return context.getString(
            if (position == 0) R.string.text_show_widget_infomation else R.string.text_show_layout_hierarchy
        )
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view: View = if (position == 0) nodeInfoView else hierarchyView
        container.addView(
            view,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
