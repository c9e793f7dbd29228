/*
 * Shows a themed bar of action buttons read from the app config. Each constructor calls setData,
 * which keeps only the open items, sorts them by index, builds a layout manager from the config's
 * ui and attaches an Adapter. While the config is null, setData schedules itself again every 5
 * seconds. Tapping a button calls runEvent, which may stop at a level check. Otherwise it posts a
 * script event and a numeric event, follows a route and shows the item's name. The view registers
 * with ThemeColorManager, so its background follows the primary theme color.
 */
package com.privatra.widget.action

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.privatra.autotools.R
import com.privatra.config.AppConfigManager
import com.privatra.config.UserManager
import com.privatra.config.bean.config.Actionbuttons
import com.privatra.config.bean.config.DataItem
import com.privatra.config.bean.config.Ui
import com.privatra.event.EventMessage
import com.privatra.event.ScriptEvent
import com.privatra.theme.ThemeColor
import com.privatra.theme.ThemeColorManager
import com.privatra.theme.ThemeColorMutable
import com.privatra.theme.widget.ThemeColorImageView
import com.privatra.utils.GlideUtils
import com.privatra.utils.LayoutManagerUtils
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus

/**
 * 操作按钮栏
 */
class ActionRecycleView : RecyclerView, ThemeColorMutable {
    private var mlayoutManager: LayoutManager? = null

    constructor(context: Context) : super(context) {
        setData(AppConfigManager.getActionButtons())
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setData(AppConfigManager.getActionButtons())
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context, attrs, defStyleAttr
    ) {
        setData(AppConfigManager.getActionButtons())
    }

    fun setData(buttons: Actionbuttons?) {
        ThemeColorManager.add(this)
        barbuttons = buttons
        if (barbuttons != null) {
            // bars is cleared before it is refilled, so calling setData again replaces the items
            // instead of adding duplicates.
            bars.clear()
            for (i in 0 until barbuttons!!.data.size) {
                if (barbuttons!!.data[i].isOpen) {
                    bars.add(barbuttons!!.data[i])
                }
            }
            // When no item is open, no layout manager or adapter is set, so the bar stays empty.
            if (bars.size > 0) {
                if (bars.size > 1)
                    // sortBy is stable, so items with equal index keep their config order.
                    bars.sortBy { it.index }
                mlayoutManager = LayoutManagerUtils.createLayoutManager(context, barbuttons!!.ui, this)
                setLayoutManager(mlayoutManager)
                mAdapter = Adapter(bars, barbuttons!!.ui)
                setAdapter(mAdapter)
            }
        } else {
            // 配置尚未就绪，5 秒后重试
            postDelayed({
                // This repeats every 5 seconds until getActionButtons returns a non-null value.
                setData(AppConfigManager.getActionButtons())
            }, 5000)
        }
    }

    override fun setThemeColor(color: ThemeColor) {
        this.setBackgroundColor(color.colorPrimary)
    }

    /**
     * 执行按钮配置的等级检查、脚本、事件与路由，最后提示按钮名称
     */
    fun runEvent(
        item: DataItem
    ) {
        //等级权限控制
        if (item.level!!.toInt() > 0 && UserManager.getInstance().issuperUserlevel(item.level)) {
            // Runs when level parses to more than 0 and issuperUserlevel returns true. The method
            // then returns, so no script, event, route or toast follows. A null or non-numeric
            // level throws instead.
            XPopup.Builder(context)
                .asConfirm("提醒", "当前功能仅限等级lv.${item.level}以上会员使用", { })
                .show()
            return
        }
        // The script, event and route steps are independent, so a single tap can trigger all
        // three.
        if (item.script != null && !TextUtils.isEmpty(item.script)) {
            EventBus.getDefault().post(ScriptEvent(EventMessage.ACTION_SCRIPT_RUN, item.script))
        }
        //运行事件
        if (item.event != null && item.event != -1) {
            // An event of -1 means no event.
            EventBus.getDefault()
                .post(EventMessage(item.event!!, null))
        }
        //运行路由
        if (item.uipath != null && item.uipath!!.startsWith("/") && !item.uipath!!.contains("-")) {
            // A path that starts with "/" and has no "-" is navigated as it is. A path without a
            // leading "/" is not navigated.
            ARouter.getInstance().build(item.uipath).navigation()
        } else if (item.uipath != null && item.uipath!!.startsWith("/") && item.uipath!!.contains("-")) {
            //多参数传递 路由-key:value-key:value

            val uipathstrings = item.uipath!!.split("-").toTypedArray()
            //先构造一个Postcard
            var postcard: Postcard = ARouter.getInstance().build(uipathstrings[0])
            // For example, "/a/b-id:7-n:x" builds "/a/b" with id="7" and n="x". A segment without
            // ":", or with more than one ":" such as "t:1:2", is skipped. A value cannot contain
            // "-", because the path was split on "-".
            for (i in 1 until uipathstrings.size) {
                if (uipathstrings[i].contains(":")) {
                    val datastrings = uipathstrings[i].split(":").toTypedArray()
                    if (datastrings.size == 2) {
                        postcard = postcard.withString(datastrings[0], datastrings[1])
                    }
                }
            }
            postcard.navigation()
        }

        // The toast is shown whenever the level check passes, even if the item ran no action.
        ToastUtils.showShort(item.name)
    }

    private var barbuttons: Actionbuttons? = null

    private val bars: MutableList<DataItem> = arrayListOf()

    private var mAdapter: Adapter? = null
    inner class ActionButtonViewholder(itemView: View) : ViewHolder(itemView) {
        var action: ThemeColorImageView
        init {
            action = itemView.findViewById<View>(R.id.taskAction) as ThemeColorImageView
        }
    }
    ///适配器
    internal inner class Adapter : RecyclerView.Adapter<ActionButtonViewholder> {
        private var barsize: Int = 3
        private val mbarbuttons: List<DataItem>
        private val mui : Ui?
        constructor(mbarbuttons: List<DataItem>, mui: Ui?) {
            this.mbarbuttons = mbarbuttons
            this.mui = mui
            if(this.mui != null && this.mui.type != null && this.mui.type == 1){
                // For example, ui size 5 with 3 items gives barsize 3, and ui size 2 with 3 items
                // gives barsize 2.
                barsize = if(mui!!.size!! < mbarbuttons.size) mui.size!! else mbarbuttons.size
            }
        }

        fun onBindRecycleViewVH(
            holder: ActionButtonViewholder,
            position: Int
        ) {
            var item : DataItem
            // Any exception while binding is swallowed. parseColor runs last, so a bad icontint
            // leaves the icon, click listener and description already set.
            try {
                item = mbarbuttons.get(position)
                GlideUtils.setImage(context,item.icon,holder.action)
                // The listener captures this item, so each rebind points the recycled view at its
                // new item.
                holder.action.setOnClickListener (onBindClickListener@ View.OnClickListener {
                    runEvent(item)
                })
                holder.action.contentDescription = item.name
                if(item.icontint != null && !TextUtils.isEmpty(item.icontint))//颜色
                {
                    holder.action.setColorFilter(Color.parseColor(item.icontint))
                }
            } catch (ignored: Exception) {
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionButtonViewholder {
            val v: View
            v = LayoutInflater.from(parent.context).inflate(
                R.layout.holder_icon_color_action_button,
                parent,
                false
            )
            if(this.mui != null && this.mui.type != null) {
                // Every branch returns the same holder type, so the ui type does not change how
                // views are created.
                when (this.mui.type!!) {
                    0    ->
                        return ActionButtonViewholder(v)
                    1    -> return ActionButtonViewholder(v)
                    else -> return ActionButtonViewholder(v)

                }
            }else{
                return ActionButtonViewholder(v)
            }

        }

        override fun onBindViewHolder(holder:  ActionButtonViewholder, position: Int) {
            onBindRecycleViewVH(holder, position)
        }

        /**
         * 返回数量
         */
        override fun getItemCount(): Int {
            // Counts every open item, so barsize does not limit how many buttons are shown.
            return mbarbuttons.size
        }
    }
}
