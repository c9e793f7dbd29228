/*
 * Injector that sets WifiShareFileActivity's @Autowired sharefile field from the intent that
 * launched that activity.
 */
package com.privatra.autotools.ui.share

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

import java.io.File

// ARouter finds this class by name: <activity class name>$$ARouter$$Autowired
class `WifiShareFileActivity$$ARouter$$Autowired` : ISyringe{
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as WifiShareFileActivity
        // The extra key matches the @Autowired name. A missing extra leaves the field null, and a
        // target of any other class fails the cast above.
        substitute.sharefile = substitute.intent.getSerializableExtra("sharefile") as File?
    }
}
