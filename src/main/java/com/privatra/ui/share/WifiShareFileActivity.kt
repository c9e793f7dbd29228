/*
 * Shows a Wi-Fi sharing screen for one file path. ARouter injection fills sharefile from the
 * launching intent before anything reads it. onCreate then shows the network name and IPv4
 * address, but only when ACCESS_WIFI_STATE is granted. It points the file explorer at the path and
 * passes the same path to WebService before starting that service.
 */
package com.privatra.ui.share

import android.os.Bundle
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.Utils
import com.privatra.autotools.R
import com.privatra.autotools.core.webservice.WebService
import com.privatra.autotools.core.widget.FileExplorView
import com.privatra.ui.BaseActivity

class WifiShareFileActivity : BaseActivity() {

    @JvmField
    var sharefile: String? = ""
    /**
     * Each lazy view is looked up on first access, so none may be touched before setContentView.
     */
    val wifiip: TextView by lazy { findViewById<TextView>(R.id.mTvWifiIp)!! }
    val fileexplor: FileExplorView by lazy { findViewById<FileExplorView>(R.id.fileexplor)!! }
    val tvRetry: TextView by lazy { findViewById<TextView>(R.id.tvRetry)!! }
    val mTvWifiName: TextView by lazy { findViewById<TextView>(R.id.mTvWifiName)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first, because setPath and startShareServer both read the injected sharefile.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_wifi_share_file)
        setToolbarTitle("wifi分享")
        if (PermissionUtils.isGranted("android.permission.ACCESS_WIFI_STATE")) {
            mTvWifiName.text = NetworkUtils.getSSID()
            // The true argument asks NetworkUtils for an IPv4 address rather than IPv6.
            wifiip.text = NetworkUtils.getIPAddress(true)
        }
        fileexplor.setPath(sharefile)
        startShareServer(sharefile)
    }

    private fun startShareServer(sharefile: String?) {
        WebService.addShareFile(sharefile)
        // The service is started with the application context, not with this activity.
        WebService.startThis(Utils.getApp())
    }
}
