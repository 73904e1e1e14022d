/*
 * Injects routing parameters into a MoneyManageActivity: inject fetches the router's serialization
 * service, casts the target, then copies the intent's "id" int extra into targetId, keeping its
 * current value when absent.
 */
package com.cysarex.dorvotro_module_mine.agent.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MoneyManageActivity$$ARouter$$Autowired` : ISyringe {
	var serializationService: SerializationService? = null
	override fun inject(`object`: Any) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		val substitute = `object` as MoneyManageActivity
		substitute.targetId = substitute.intent.getIntExtra("id", substitute.targetId)
	}
}
