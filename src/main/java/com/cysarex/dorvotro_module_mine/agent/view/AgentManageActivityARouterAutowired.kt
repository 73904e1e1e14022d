package com.cysarex.dorvotro_module_mine.agent.view

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Copies the "id" intent extra into AgentManageActivity's mAgencyId.
 */
class `AgentManageActivity$$ARouter$$Autowired` : ISyringe {
	override fun inject(`object`: Any) {
		// The cast throws ClassCastException if ARouter injects this into any other class.
		val substitute = `object` as AgentManageActivity
		// The field's current value (0) is the default when no "id" extra was sent.
		substitute.mAgencyId = substitute.intent.getIntExtra("id", substitute.mAgencyId)
	}
}
