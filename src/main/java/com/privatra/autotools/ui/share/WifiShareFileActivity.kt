/*
 * Shows the phone's Wi-Fi name and IP address, and browses the file held in sharefile, which
 * ARouter injection fills. The views are looked up lazily, so they are only read after
 * setContentView has run. onCreate sets the title and fills the Wi-Fi labels. It then passes the
 * file, which may be null, to the explorer view and to startShareServer in that order.
 */
package com.privatra.autotools.ui.share

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PermissionUtils
import com.privatra.autotools.R
import com.privatra.autotools.core.widget.FileExplorView
import com.privatra.ui.base.BaseActivity

import java.io.File

class WifiShareFileActivity : BaseActivity() {

    @JvmField//要分享的文件，由ARouter注入
    @Autowired(name = "sharefile")
    var sharefile: File? = null

    val wifiip: TextView by lazy {
        findViewById<View>(R.id.mTvWifiIp) as TextView
    }
    val fileexplor: FileExplorView by lazy {
        findViewById<View>(R.id.fileexplor) as FileExplorView
    }
    val tvRetry: TextView by lazy {
        findViewById<View>(R.id.tvRetry) as TextView
    }
    val mTvWifiName: TextView by lazy {
        findViewById<View>(R.id.mTvWifiName) as TextView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wifi_share_file)
        setToolbarTitle("wifi分享")
        // Without ACCESS_WIFI_STATE the SSID and IP lookups are skipped, and both labels keep
        // whatever text the layout gives them.
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_WIFI_STATE)) {
            mTvWifiName.text = NetworkUtils.getSSID()
            wifiip.text = NetworkUtils.getIpAddressByWifi()
        }
        fileexplor.setPath(sharefile)
        startShareServer(sharefile)
    }

    private fun startShareServer(sharefile: File?) {

    }
}
