/*
 * Casts the target to WechatLoginActivity and copies its "token" intent extra into the token
 * field.
 */
package com.cysarex.dorvotro_module_login.login.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Generate by ARouter.
 */
public class `WechatLoginActivity$$ARouter$$Autowired` : ISyringe {
  @JvmField
  var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as WechatLoginActivity

    // A missing extra keeps the field's current value instead of setting null.
    substitute.token = substitute.intent.getStringExtra("token") ?: substitute.token
  }
}
