package com.cysarex.dorvotro_module_mine.passwd.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Generate by ARouter.
 */
public class `SettingCashPasswdActivity$$ARouter$$Autowired` : ISyringe {
  @JvmField
  var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as SettingCashPasswdActivity

    // The field's current value is the fallback, so a missing "type" extra leaves it at 0.
    substitute.type = substitute.intent.getIntExtra("type", substitute.type)
  }
}
