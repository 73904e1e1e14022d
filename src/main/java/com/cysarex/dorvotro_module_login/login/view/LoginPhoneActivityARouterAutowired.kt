package com.cysarex.dorvotro_module_login.login.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills LoginPhoneActivity's @Autowired field from its intent, as ARouter's generated injector does.
 */
public class `LoginPhoneActivity$$ARouter$$Autowired` : ISyringe {
  @JvmField
  var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Throws ClassCastException if this injector is handed any other class.
    val substitute = target as LoginPhoneActivity

    // Without a "pre_class_name" extra the field keeps the value it already had, so a missing
    // extra never writes null.
    substitute.preOpenLoginClassName = substitute.intent.getStringExtra("pre_class_name") ?: substitute.preOpenLoginClassName
  }
}
