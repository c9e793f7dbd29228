/*
 * Lists the user's installed apps so one can be picked as an app-management action, and filters
 * them by a typed word. loadData fetches the apps on a computation thread. On the main thread it
 * then publishes them to actionList, copies the non-null entries into alldatas and refreshes the
 * adapter. search reads only that copy, so it finds nothing until a load has finished.
 */
package com.privatra.taskbinder.actionselect.selectview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import com.privatra.taskbinder.actionselect.ActionSelecter
import com.privatra.utils.AppUtils
import com.privatra.utils.AppUtils.AppInfo

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AppManageActionSelectView : BaseSelectView<Any>, ActionSelecter {
    override fun loadData() {
        // The callback emits one list per subscription. The subscriber runs on the main thread, so
        // the adapter refresh below happens on the UI thread.
        Observable.create<List<AppInfo>?> {
            it.onNext(AppUtils.getAppsInfo(AppUtils.TYPE_USER))
        }.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { list: List<AppInfo?>? ->
                actionList = list
                alldatas.clear()
                // The shown list may still hold null entries, but the search source keeps only
                // non-null apps.
                alldatas.addAll(list.orEmpty().filterNotNull())
                recyclerView.adapter!!.notifyDataSetChanged()
            }
    }

    override fun getSelectVew(): View = this
    /**
     * This is the unfiltered source for search, rebuilt on each load, while actionList holds only
     * what is currently shown.
     */
    private val alldatas: MutableList<AppInfo> = ArrayList()

    /**
     * Filters the full app list by each non-empty word. An empty word reloads the full list,
     * and that reload is asynchronous.
     */
    override fun search(searchword: String) {
        if (TextUtils.isEmpty(searchword)) {
            loadData()
        } else {
            val appInfos: MutableList<AppInfo> = ArrayList()
            for (appInfo in alldatas) {
                // The match is case-sensitive on either field, so "cam" matches a package name
                // containing "cam" but not a name that only has "Cam".
                if ((appInfo as AppInfo).name.contains(searchword) || (appInfo as AppInfo).packageName.contains(searchword)) {
                    appInfos.add(appInfo)
                }
            }
            // Each search starts again from alldatas, so a shorter word widens the result and
            // doesn't filter the previous one.
            actionList = appInfos
            recyclerView.adapter!!.notifyDataSetChanged()
        }
    }

    override fun getAdapterType(): Int = 1

    override fun getName(): String {
        return "应用管理"
    }

    override fun getType(): Int = 4

    override fun isSelf(): Boolean = false
    override fun isShowSearch(): Boolean = true

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

}
