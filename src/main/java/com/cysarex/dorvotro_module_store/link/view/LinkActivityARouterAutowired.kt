package com.cysarex.dorvotro_module_store.link.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Generate by ARouter.
 */
public class `LinkActivity$$ARouter$$Autowired` : ISyringe {
  @JvmField
  var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as LinkActivity

    // A missing extra keeps the field's current value.
    substitute.url = substitute.intent.getStringExtra("url") ?: substitute.url
    substitute.name = substitute.intent.getStringExtra("name") ?: substitute.name
  }
}
