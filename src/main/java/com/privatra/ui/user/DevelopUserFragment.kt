/*
 * Builds the developer-mode user page. onCreateView inflates the layout, registers this fragment
 * as the pull-to-refresh listener, and keeps the user and service views. It also moves focus to
 * the user view. handlerEvent runs on the main thread for each EventMessage that EventBus
 * delivers: it opens settings or notifications, switches the stored main path and relaunches the
 * app, or redraws user data from UserManager. A pull here reloads nothing; it only closes the
 * refresh header.
 */
package com.privatra.ui.user

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.AppUtils
import com.privatra.autotools.R
import com.privatra.autotools.core.widget.ServiceView
import com.privatra.config.UserManager
import com.privatra.constant.Pref
import com.privatra.event.EventMessage
import com.privatra.theme.widget.ThemeColorSmartRefreshLayout
import com.privatra.ui.scan.BaseScanFragment
import com.privatra.ui.settings.SettingsActivity
import com.privatra.widget.UserView
import com.privatra.widget.message.NotificationActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DevelopUserFragment : BaseScanFragment(), OnRefreshListener {
    private var conview: View? = null
    private var refreshLayout: ThemeColorSmartRefreshLayout? = null
    private var userView: UserView? = null
    private var serviceView: ServiceView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        conview = inflater.inflate(R.layout.fragment_user_develop, container, false)
        refreshLayout = conview?.findViewById(R.id.refreshLayout)
        refreshLayout?.setOnRefreshListener(this)
        userView = conview?.findViewById(R.id.userview)
        serviceView = conview?.findViewById(R.id.serviceview)
        // Making the service view non-focusable leaves the focus request below to the user view.
        serviceView?.setFocusable(false)
        userView?.requestFocus()
        return conview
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
            // does nothing.
            EventMessage.ACTION_USER_SETTINGS -> if (message.message == null) {
                startActivity(Intent(context, SettingsActivity::class.java))
            } else if (message.message == "changeui") {
                // The path is written before relaunchApp, since the relaunch ends the current UI.
                Pref.setAppMainPath("/script/develop")
                AppUtils.relaunchApp()
            }

            // Both actions redraw the same data. userView is non-null only after onCreateView has
            // run.
            EventMessage.ACTION_USER_LOGIN_SUCCEE, EventMessage.ACTION_REFRESH_USERINFO -> userView!!.showUserData(UserManager.getInstance().user)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The argument delays closing the header by 2000 ms; no data is fetched.
        refreshLayout.finishRefresh(2000)
    }
}
