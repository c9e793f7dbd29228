/*
 * Shows the attributes of a chosen accessibility NodeInfo as a two-column list of name/value rows
 * and lets the user build a selector from them. mData is the shared table. Row 0 is a header. Rows
 * 1 to 3 hold the package, activity and version code, set through setPackage and setActivity. Rows
 * from 4 on are filled by reflection in setNodeInfo, using the sorted field list in the companion.
 * In rule mode, ticking rows collects attribute names into stringSet, and updateUiselectResult
 * turns them into a UiGlobalSelector run against the root node, with the match count shown in the
 * header row. setRootNodeInfo and setNodeInfo must be called before any checkbox is ticked, since
 * both properties are lateinit.
 */
package com.privatra.autotools.core.analy.layoutinspector

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.privatra.automator.UiGlobalSelector
import com.privatra.automator.UiObject
import com.privatra.automator.accessibility.NodeInfo
import com.privatra.autotools.R
import com.privatra.autotools.core.debug.client.DebugClientService
import com.privatra.autotools.core.ui.widget.XLinearLayoutManager
import com.privatra.utils.ClipboardUtil
import java.lang.reflect.Field

class NodeInfoView : RecyclerView {
    /**
     * Table of [name, value] pairs that the adapter renders one row per entry; 4 fixed rows come
     * before the reflected fields, so with 31 field names it holds 35 rows.
     */
    val mData: Array<Array<String>> = Array(FIELDS.size + 4) { Array(2) { "" } }
    private var activity: String = ""
    var pkg: String = ""
    /**
     * Source of the attribute values used by the selector; reading it before setNodeInfo throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectnodeInfo: NodeInfo
    /**
     * Search root for updateUiselectResult; it must be set through setRootNodeInfo before a
     * checkbox is ticked.
     */
    lateinit var rootnodeInfo: NodeInfo

    /**
     * When true, every row shows its checkbox; the adapter flips it on a long press of any value
     * cell.
     */
    var showcreaterule: Boolean = false
    var findresult: List<UiObject> = emptyList()
    /**
     * Names of the checked rows; being a set, ticking the same row twice keeps one entry, and its
     * iteration order decides the order of the selector calls.
     */
    var stringSet: MutableSet<String> = HashSet()
    /**
     * Match summary shown in the header row; while it is empty the header shows no summary.
     */
    var findresultcontent: String = ""
    /**
     * Does not notify the adapter, so the checkboxes and the header keep their old look until the
     * next rebind.
     */
    fun clearSelector() {
        stringSet.clear()
        findresultcontent = ""
    }

    fun setShowCreateRule(showcreaterule: Boolean) {
        this.showcreaterule = showcreaterule
    }

    fun setRootNodeInfo(rootnode: NodeInfo) {
        this.rootnodeInfo = rootnode;
    }

    fun setNodeInfo(nodeInfo: NodeInfo) {
        selectnodeInfo = nodeInfo
        // FIELDS and FIELD_NAMES share one sorted order, so field index i fills row i + 4; a null
        // field value becomes an empty string.
        FIELDS.forEachIndexed { index, field ->
            try {
                val value = field.get(nodeInfo)
                mData[index + 4][1] = value?.toString() ?: ""
            } catch (e: Exception) {
                // Any reflection failure is rethrown unchecked, which aborts the whole update.
                throw RuntimeException(e)
            }
        }
        // adapter is assigned in init, so the non-null assertion holds after construction.
        adapter!!.notifyDataSetChanged()
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }


    /**
     * Labels are filled before the adapter is attached, so the first layout pass already sees
     * them.
     */
    private fun init() {
        initData()
        this.adapter = Adapter()
        this.layoutManager = XLinearLayoutManager(getContext())
    }

    fun setPackage(pkgstr: String) {
        pkg = pkgstr
        mData[1][1] = pkgstr
        // The version code is looked up for the package and stored as text in row 3.
        mData[3][1] = "" + AppUtils.getAppVersionCode(pkg)
    }

    fun setActivity(activitystr: String) {
        activity = activitystr
        mData[2][1] = activitystr
    }

    fun initData() {
        mData[0][0] = resources.getString(R.string.text_attribute)
        mData[0][1] = resources.getString(R.string.text_value)
        mData[1][0] = "package"
        mData[2][0] = "activity"
        mData[3][0] = "versioni"
        // Rows 4 onward take their labels from the sorted FIELD_NAMES, so row 4 is
        // accessibilityFocused and row 5 is bounds; values stay empty until setNodeInfo runs.
        for (i in 4 until mData.size) {
            mData[i][0] = FIELD_NAMES[i - 4]
            mData[i][1] = ""
        }
    }

    fun updateUiselectResult() {
        LogUtils.d("nodeinfo", "updateuiselectresult", stringSet.size)
        // 创建UiGlobalSelector对象
        val selector = UiGlobalSelector()
        // Each checked name adds one condition, using the value from selectnodeInfo. Nullable
        // string attributes are skipped when null, and names without a branch here (windowId,
        // idHex) add nothing. fullId and id both feed selector.id.
        for (key in stringSet) {
            LogUtils.d("nodeinfo", "updateuiselectresult", key)
            when (key) {
                "columnSpan" -> selector.columnSpan(selectnodeInfo.columnSpan)
                "clickable" -> selector.clickable(selectnodeInfo.clickable)
                "enabled" -> selector.enabled(selectnodeInfo.enabled)
                "bounds" -> {
                    // bounds 不作为筛选条件
                }

                "dismissable" -> selector.dismissable(selectnodeInfo.dismissable)
                "column" -> selector.column(selectnodeInfo.column)
                "fullId" -> if (selectnodeInfo.fullId != null) selector.id(selectnodeInfo.fullId!!)
                "columnCount" -> selector.columnCount(selectnodeInfo.columnCount)
                "drawingOrder" -> selector.drawingOrder(selectnodeInfo.drawingOrder)
                "contextClickable" -> selector.contextClickable(selectnodeInfo.contextClickable)
                "className" -> if (selectnodeInfo.className != null) selector.className(selectnodeInfo.className!!)
                "id" -> if (selectnodeInfo.id != null) selector.id(selectnodeInfo.id!!)
                "row" -> selector.row(selectnodeInfo.row)
                "desc" -> if (selectnodeInfo.desc != null) selector.desc(selectnodeInfo.desc!!)
                "text" -> if (selectnodeInfo.text != null) selector.text(selectnodeInfo.text!!)
                "rowCount" -> selector.rowCount(selectnodeInfo.rowCount)
                "scrollable" -> selector.scrollable(selectnodeInfo.scrollable)
                "depth" -> selector.depth(selectnodeInfo.depth)
                "indexInParent" -> selector.indexInParent(selectnodeInfo.indexInParent)
                "checked" -> selector.checked(selectnodeInfo.checked)
                "packageName" -> if (selectnodeInfo.packageName != null) selector.packageName(selectnodeInfo.packageName!!)
                "visibleToUser" -> selector.visibleToUser(selectnodeInfo.visibleToUser)
                "longClickable" -> selector.longClickable(selectnodeInfo.longClickable)
                "selected" -> selector.selected(selectnodeInfo.selected)
                "rowSpan" -> selector.rowSpan(selectnodeInfo.rowSpan)
                "editable" -> selector.editable(selectnodeInfo.editable)
                "focusable" -> selector.focusable(selectnodeInfo.focusable)
                "windowTitle" -> if (selectnodeInfo.windowTitle != null) selector.windowTitle(selectnodeInfo.windowTitle!!)
                "accessibilityFocused" -> selector.accessibilityFocused(selectnodeInfo.accessibilityFocused)
                else -> {
                }
            }
        }
        // Searches the tree under the root node's UiObject; the number of matches goes into the
        // header message, so 3 matches give a text ending in 3个控件.
        findresult = selector.findAndReturnList(rootnodeInfo.rootUiObject, 300)
        if (findresult != null) {
            findresultcontent = "当前条件在当前界面可找到" + findresult.size +"个控件";
        } else {
            findresultcontent = "当前条件不足以找到该控件"
        }
        LogUtils.d("nodeinfo  result", findresult)
        // Rebinding refreshes the header message and the checkboxes.
        if (adapter != null) {
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Classifies an attribute name for the clipboard text: 1 for string values that need quotes, 2
     * for integers, 3 for booleans, and 4 for anything else, such as bounds.
     */
    fun isStringParamSelector(key: String): Int {
        when (key) {
            "fullId", "className", "id", "desc", "text", "idHex", "windowTitle", "packageName" -> return 1
            "windowId", "depth", "drawingOrder", "rowCount", "rowSpan", "indexInParent", "columnSpan", "columnCount", "column", "row" -> return 2
            "accessibilityFocused", "visibleToUser", "editable", "contextClickable", "dismissable", "selected", "focusable", "scrollable", "checked", "longClickable", "clickable", "enabled" -> return 3
            else -> return 4
        }
    }

    internal inner class Adapter : RecyclerView.Adapter<ViewHolder>() {
        internal var VIEW_TYPE_HEADER: Int = 0
        internal val VIEW_TYPE_ITEM: Int = 1
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // Only position 0 gets the header layout, as decided by getItemViewType.
            val layoutId = if (viewType == VIEW_TYPE_HEADER) R.layout.node_info_view_header
            else R.layout.node_info_view_item
            val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)

            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // log is looked up only here, for the header row; it stays uninitialized in item
            // holders.
            if (position == 0 && !TextUtils.isEmpty(findresultcontent)) {
                holder.log= holder.itemView.findViewById<TextView>(R.id.log)!!
                holder.log.text = findresultcontent
                holder.log.setOnLongClickListener { true }
            }
            // Set on every bind because holders are recycled between rows.
            holder.select.visibility = if (showcreaterule) VISIBLE else GONE
            holder.attrName.text = mData[position][0]
            holder.attrValue.text = mData[position][1]
            // A long press on a value toggles rule mode for the whole list and rebinds all rows,
            // so checkbox visibility follows.
            holder.attrValue.setOnLongClickListener {
                showcreaterule = !showcreaterule
                this.notifyDataSetChanged()
                true
            }
            if (showcreaterule) {
                // The checkbox state is restored from stringSet by row name, so a recycled holder
                // does not carry over another row's tick.
                holder.select.isChecked = stringSet.contains(mData[position][0])
            }
            // position is captured at bind time, and the header row at 0 is ignored. Each tick or
            // untick reruns the search, but only on API 24 (N) or later.
            holder.select.setOnClickListener { v: View ->
                LogUtils.d("nodeinfo", "select click ", position)
                val checkBox = v as CheckBox
                if (position != 0) {
                    if (checkBox.isChecked) {
                        stringSet.add(mData[position][0])
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            updateUiselectResult()

                        }
                    } else {
                        stringSet.remove(mData[position][0])
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            updateUiselectResult()
                        }
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            // One row per mData entry, header included.
            return mData.size
        }

        override fun getItemViewType(position: Int): Int {
            return if (position == 0) VIEW_TYPE_HEADER else VIEW_TYPE_ITEM
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var log: TextView
        val attrName: TextView = itemView.findViewById<TextView>(R.id.name)!!
        val attrValue: TextView = itemView.findViewById<TextView>(R.id.value)!!
        val select: CheckBox = itemView.findViewById<CheckBox>(R.id.select)!!

        init {
            // 设置点击事件
            itemView.setOnClickListener {
                // The header row and stale positions such as NO_POSITION (-1) are ignored.
                val position = this.adapterPosition
                if (position < 1 || position >= mData.size) {
                    return@setOnClickListener
                }
                var cppyres = mData[position][0]
                // Builds call text from the row: text with value OK becomes text('OK'), depth 5
                // becomes depth(5), and bounds gets its value appended with no brackets.
                val resultType = isStringParamSelector(mData[position][0])
                if (resultType == 1) {
                    cppyres += "('" + mData[position][1] + "')"
                } else if (resultType == 2) {
                    cppyres += "(" + mData[position][1] + ")"
                } else if (resultType == 3) {
                    cppyres += "(" + mData[position][1] + ")"
                } else if (resultType == 4) {
                    cppyres += mData[position][1]
                }
                // The same text is copied, passed to DebugClientService.logifneed and confirmed
                // with a green toast.
                ClipboardUtil.setClip(cppyres)
                DebugClientService.logifneed(cppyres)
                ToastUtils.make().setBgColor(Color.GREEN)
                    .show(R.string.text_already_copy_to_clip)
            }

            // 设置长按事件
            itemView.setOnLongClickListener {
                val position = this@ViewHolder.adapterPosition
                // Positions 0 to 2 (header, package, activity) go to showAppInfo with the current
                // package; other rows copy the whole table.
                if (position < 3) {
                    showAppInfo(context, pkg)

                    return@setOnLongClickListener true
                } else {
                    // Serializes mData as a JSON array of [name, value] pairs.
                    val cppyres = JSON.toJSONString(mData)
                    ClipboardUtil.setClip(cppyres)
                    DebugClientService.logifneed(cppyres)
                    ToastUtils.make().setBgColor(Color.GREEN)
                        .show("已复制到剪贴板")
                    true
                }
            }
        }
    }

    fun showAppInfo(context: Context?, pkg: String) {
    }

    companion object {
        /**
         * Attribute names read from NodeInfo by reflection; each must match a declared field name,
         * or the companion fails to initialize.
         */
        private val FIELD_NAMES: Array<String> =
            arrayOf(
                "windowId",
                "windowTitle",
                "visibleToUser",
                "id",
                "idHex",
                "fullId",
                "bounds",
                "depth",
                "desc",
                "className",
                "packageName",
                "text",
                "drawingOrder",
                "accessibilityFocused",
                "checked",
                "clickable",
                "contextClickable",
                "dismissable",
                "editable",
                "enabled",
                "focusable",
                "indexInParent",
                "longClickable",
                "row",
                "rowCount",
                "rowSpan",
                "column",
                "columnCount",
                "columnSpan",
                "selected",
                "scrollable"
            )

        /**
         * Sorts in place before FIELDS is built, since companion initializers run in declaration
         * order; moving this below FIELDS would pair labels with the wrong values. Natural string
         * order puts accessibilityFocused first.
         */
        init {
            FIELD_NAMES.sort()
        }

        /**
         * isAccessible lets setNodeInfo read the fields whatever their declared visibility.
         */
        private val FIELDS: Array<Field> = Array(FIELD_NAMES.size) { i: Int ->
            NodeInfo::class.java.getDeclaredField(FIELD_NAMES[i]).also { it.isAccessible = true }
        }
    }
}
