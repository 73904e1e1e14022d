package com.cysarex.dorvotro_module_login.login.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills ThridLoginActivity's @Autowired fields from its intent, as ARouter's generated injector does.
 */
public class `ThridLoginActivity$$ARouter$$Autowired` : ISyringe {
  @JvmField
  var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ThridLoginActivity

    // The field's current value is the default when the intent has no "LOGIN_TYPE" extra.
    substitute.loginType = substitute.intent.getIntExtra("LOGIN_TYPE", substitute.loginType)
    // A missing "token" extra keeps the existing token instead of setting it to null.
    substitute.token = substitute.intent.getStringExtra("token") ?: substitute.token
  }
}
