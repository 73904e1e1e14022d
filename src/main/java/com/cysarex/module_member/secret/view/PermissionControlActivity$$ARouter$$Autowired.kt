/*
 * Injects the activity's autowired field when ARouter calls inject. It reads the parcelable extra
 * "content" from the activity's launching intent into permissionInfo.
 */
package com.cysarex.module_member.secret.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PermissionControlActivity$$ARouter$$Autowired` : ISyringe {

	var serializationService: SerializationService? = null
	override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PermissionControlActivity
		// The extra key must match the name given in the activity's @Autowired annotation.
		substitute.permissionInfo = substitute.intent.getParcelableExtra("content")
	}
}
