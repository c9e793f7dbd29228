/*
 * Profile page that shows the current user in a UserView and lists activities in a recycler.
 * Pull-to-refresh reloads both, and EventBus messages drive navigation. onCreate takes a
 * UserViewModel shared with the host activity, and onCreateView binds the views. onViewCreated
 * observes the user LiveData and then requests a refresh, so the loaded user reaches the view.
 * Message actions redraw the user, open messages or settings, or store a new main path and
 * relaunch.
 */
package com.privatra.autotools.ui.user

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.privatra.autotools.Pref
import com.privatra.autotools.R
import com.privatra.autotools.core.widget.SettingCloseBottomView
import com.privatra.autotools.ui.UserViewModel
import com.privatra.autotools.ui.develop.DevelopMainActivity
import com.privatra.autotools.ui.settings.SettingsActivity
import com.privatra.bmob.data.usermake.User
import com.privatra.event.EventMessage
import com.privatra.theme.widget.ThemeColorSmartRefreshLayout
import com.privatra.ui.scan.BaseScanFragment
import com.privatra.widget.message.MessageActivity
import com.privatra.widget.taskactivity.ActivityRecyclerView
import com.privatra.widget.user.UserView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserFragment : BaseScanFragment(), OnRefreshListener {
    private var conview: View? = null
    var userViewModel: UserViewModel? = null
    private var userView: UserView? = null
    private var settingclose: SettingCloseBottomView? = null
    private var refreshLayout: ThemeColorSmartRefreshLayout? = null
    private var rvactivity: ActivityRecyclerView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel is scoped to the activity, so this fragment shares the UserViewModel
        // instance with any sibling fragment that asks for it the same way.
        userViewModel = ViewModelProviders.of(requireActivity()).get(UserViewModel::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager inserts the returned view into the
        // container.
        conview = inflater?.inflate(R.layout.fragment_user, container, false)
        refreshLayout = conview?.findViewById(R.id.refreshLayout)
        refreshLayout?.setOnRefreshListener(this)
        userView = conview?.findViewById(R.id.userview)
        rvactivity = conview?.findViewById(R.id.rv_activity)
        settingclose = conview?.findViewById(R.id.settingcloseBottom)
        // When hosted by DevelopMainActivity, top padding equal to the status bar height keeps the
        // content clear of the bar.
        if (context is DevelopMainActivity) {
            conview?.setPadding(0, (BarUtils.getStatusBarHeight()), 0, 0)
        }
        return conview
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to the view lifecycle, so it is removed when the view is
        // destroyed. Null users are skipped.
        userViewModel!!.getUserLiveData().observe(viewLifecycleOwner, object : Observer<User?> {
            override fun onChanged(user: User?) {
                if (user != null) {
                    userView!!.showUserData(user)
                }
            }

        })
        // Triggers the user load; the observer registered above delivers the result.
        userViewModel!!.refreshUser()
    }

    override fun onResume() = super.onResume()
    override fun onDestroy() = super.onDestroy()

    /**
     * Runs on the main thread, so the view updates and activity starts are made from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handlerEvent(message: EventMessage) {
        when (message.action) {
            9, 80 -> {//个人信息
                userView!!.showUserData(User.getCurrentUser(User::class.java))
                return
            }
            22 -> {//个人消息
                startActivity(Intent(context, MessageActivity::class.java))
                return
            }
            52 -> {//设置
                startActivity(Intent(context, SettingsActivity::class.java))
                return
            }
            23 -> {//修改主界面
                // A null payload opens settings, and changeui stores the develop main path and
                // relaunches the app; other payloads fall through with no effect.
                if (message.message == null) {
                    startActivity(Intent(context, SettingsActivity::class.java))
                } else if (message.message == "changeui") {
                    Pref.setAppMainPath("/script/develop")

                    AppUtils.relaunchApp()
                }
            }
            else -> {
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        userViewModel!!.refreshUser()
        rvactivity!!.refreshData()
        // The spinner closes after a fixed 1000 ms, whether or not the user and activity reloads
        // started above have finished.
        refreshLayout.finishRefresh(1000)
    }
}
