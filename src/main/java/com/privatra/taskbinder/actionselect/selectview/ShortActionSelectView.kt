/*
 * Shows the stored shortcut actions as a pick list with no search box. loadData reads the actions
 * on whatever thread calls it, orders them, and hands only the adapter refresh to the UI thread.
 */
package com.privatra.taskbinder.actionselect.selectview

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View

import com.blankj.utilcode.util.ThreadUtils
import com.privatra.autotools.core.room.entity.TaskAction
import com.privatra.taskbinder.actionselect.ActionSelecter

class ShortActionSelectView : BaseSelectView<Any>, ActionSelecter {
    private val TAG = "shortactionselect"
    override fun loadData() {
        val list = TaskAction.allshortAction()
        // highest position first
        actionList = list.sortedBy { -it.postion }
        // The negated key gives descending order, so positions 1, 5, 3 come out as 5, 3, 1. The
        // refresh is posted to the UI thread, so loadData itself may run off the main thread.
        ThreadUtils.runOnUiThread {
            Log.d(TAG, "run: 刷新")
            recyclerView.adapter!!.notifyDataSetChanged()
        }
    }

    override fun getSelectVew(): View = this


    /**
     * This does nothing, because this list is never filtered and isShowSearch reports false for
     * this view.
     */
    override fun search(searchword: String) {

    }

    override fun getAdapterType(): Int = 0

    override fun getName(): String {
        return "快捷操作"
    }

    override fun getType(): Int = 0

    override fun isSelf(): Boolean = false

    override fun isShowSearch(): Boolean = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

}
