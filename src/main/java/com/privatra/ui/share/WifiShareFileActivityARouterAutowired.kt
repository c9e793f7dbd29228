/*
 * Copies the "sharefile" string extra from the launching intent into the activity's sharefile
 * field when ARouter injects it. The cast requires the target to be a WifiShareFileActivity.
 */
package com.privatra.ui.share

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WifiShareFileActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute: WifiShareFileActivity = target as WifiShareFileActivity
        // getStringExtra returns null when the extra is absent, which replaces the empty-string
        // default.
        substitute.sharefile = substitute.intent.getStringExtra("sharefile")
    }
}
