/*
 * Builds the regular user page. Inflation wires the refresh listener and caches the user view, the
 * activity list and a bottom view. Each onResume pushes the current user and reloads the list; the
 * null checks skip both while no view exists. A pull asks UserManager to fetch user info and
 * reloads the list, then closes the header after a fixed second. Event handling matches the
 * developer page, and "changeui" stores the develop path and relaunches into it.
 */
package com.privatra.ui.user

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.AppUtils
import com.privatra.autotools.R
import com.privatra.autotools.core.widget.SettingCloseBottomView
import com.privatra.config.UserManager
import com.privatra.constant.Pref
import com.privatra.event.EventMessage
import com.privatra.theme.widget.ThemeColorSmartRefreshLayout
import com.privatra.ui.scan.BaseScanFragment
import com.privatra.ui.settings.SettingsActivity
import com.privatra.widget.UserView
import com.privatra.widget.message.NotificationActivity
import com.privatra.widget.rewardactivity.ActivityRecyclerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserFragment : BaseScanFragment(), OnRefreshListener {
    private var conview: View? = null
    private var refreshLayout: ThemeColorSmartRefreshLayout? = null
    private var userView: UserView? = null
    private var rvactivity: ActivityRecyclerView? = null
    private var settingclose: SettingCloseBottomView? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        conview = inflater.inflate(R.layout.fragment_user, container, false)
        refreshLayout = conview?.findViewById(R.id.refreshLayout)
        refreshLayout?.setOnRefreshListener(this)
        userView = conview?.findViewById(R.id.userview)
        rvactivity = conview?.findViewById(R.id.rv_activity)
        settingclose = conview?.findViewById(R.id.settingcloseBottom)

        return conview
    }

    /**
     * This runs every time the fragment becomes visible, so the user and the list are refreshed on
     * each return to the page.
     */
    override fun onResume() {
        super.onResume()
        if (userView != null) {
            userView!!.setUser(UserManager.getInstance().user)
        }
        if (rvactivity != null){
            rvactivity!!.refreshData()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handlerEvent(message: EventMessage) {
        when (message.action) {
            EventMessage.ACTION_APP_SETTINGS -> startActivity(Intent(context, SettingsActivity::class.java))
            EventMessage.ACTION_USER_MESSAGE -> startActivity(
                Intent(
                    context,
                    NotificationActivity::class.java
                )
            )

            // A null message opens settings and "changeui" switches the main path. Any other text
            // is ignored.
            EventMessage.ACTION_USER_SETTINGS -> if (message.message == null) {
                startActivity(Intent(context, SettingsActivity::class.java))
            } else if (message.message == "changeui") {
                Pref.setAppMainPath("/script/develop")
                AppUtils.relaunchApp()
            }

            // Login success and an explicit refresh both redraw from UserManager's current user.
            EventMessage.ACTION_USER_LOGIN_SUCCEE, EventMessage.ACTION_REFRESH_USERINFO -> userView!!.showUserData(UserManager.getInstance().user)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The header closes 1000 ms after this call, a fixed delay that does not depend on either
        // reload.
        UserManager.getInstance().fetchUserInfo()
        rvactivity!!.refreshData()
        refreshLayout.finishRefresh(1000)
    }
}
