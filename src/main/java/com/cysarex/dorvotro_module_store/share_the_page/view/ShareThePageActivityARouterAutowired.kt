package com.cysarex.dorvotro_module_store.share_the_page.view

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Fills ShareThePageActivity's @Autowired fields from its intent, as ARouter's generated injector
 * would (kapt runs only the route processor); a missing extra keeps the field's value.
 */
class `ShareThePageActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any?) {
        val substitute = target as ShareThePageActivity
        // Every extra below is read from this one intent.
        val intent = substitute.intent
        // getDoubleExtra returns the default when the extra was put as another type, such as an
        // int, so callers must put doubles.
        substitute.price = intent.getDoubleExtra("price", substitute.price)
        substitute.lowestCouponPrice =
            intent.getDoubleExtra("lowestCouponPrice", substitute.lowestCouponPrice)
        // Without the extra, platformId keeps its current value.
        substitute.platformId = intent.getIntExtra("platformId", substitute.platformId)
        substitute.skuName = intent.getStringExtra("skuName") ?: substitute.skuName
        substitute.clickUrl = intent.getStringExtra("clickUrl") ?: substitute.clickUrl
        substitute.coverImage = intent.getStringExtra("coverImage") ?: substitute.coverImage
        substitute.shopName = intent.getStringExtra("shopName") ?: substitute.shopName
    }
}
