package com.cysarex.dorvotro_module_money.article.view

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Copies the "title", "timestamp", "name" and "type" intent extras into ArticleDetailActivity's
 * title, time, srcName and channel; a missing extra keeps the field's value ("").
 */
class `ArticleDetailActivity$$ARouter$$Autowired` : ISyringe {
	override fun inject(`object`: Any) {
		val substitute = `object` as ArticleDetailActivity
		// A missing extra keeps the field's current value.
		substitute.title = substitute.intent.getStringExtra("title") ?: substitute.title
		// The extra names differ from the fields: "timestamp" to time, "name" to srcName, "type"
		// to channel.
		substitute.time = substitute.intent.getStringExtra("timestamp") ?: substitute.time
		substitute.srcName = substitute.intent.getStringExtra("name") ?: substitute.srcName
		substitute.channel = substitute.intent.getStringExtra("type") ?: substitute.channel
	}
}
