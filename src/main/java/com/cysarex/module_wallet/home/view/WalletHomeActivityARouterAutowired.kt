package com.cysarex.module_wallet.home.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Generate by ARouter.
 */
public class `WalletHomeActivity$$ARouter$$Autowired` : ISyringe {
  @JvmField
  var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as WalletHomeActivity

    // A missing extra keeps the field's current value as the default.
    substitute.walletType = substitute.intent.getIntExtra("type", substitute.walletType)
    // The Boolean comes under the key "content", not under a key named after the field.
    substitute.isRegularMembers = substitute.intent.getBooleanExtra("content", substitute.isRegularMembers)
  }
}
