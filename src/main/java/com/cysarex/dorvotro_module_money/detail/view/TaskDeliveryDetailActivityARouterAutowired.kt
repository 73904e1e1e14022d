package com.cysarex.dorvotro_module_money.detail.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the "id" intent extra into TaskDeliveryDetailActivity's aId.
 */
class `TaskDeliveryDetailActivity$$ARouter$$Autowired` : ISyringe {
	var serializationService: SerializationService? = null
	/**
	 * Call this once the activity has its intent, since the extra is read from it.
	 */
	override fun inject(`object`: Any) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		// The cast fails for any other object, so pass only a TaskDeliveryDetailActivity.
		val substitute = `object` as TaskDeliveryDetailActivity
		// The field's current value (0) is the default when no "id" extra was sent.
		substitute.aId = substitute.intent.getIntExtra("id", substitute.aId)
	}
}
