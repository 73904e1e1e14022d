package com.cysarex.dorvotro_module_money.data

/**
 * Reply of the money home's banner request: the status pair and the banner pictures.
 */
class TaskBannerInfo {
    var status: Int = 0
    var message: String? = null
    /**
     * The app hands this whole reply to the banner row through HomeMenuResult.bannerInfo.
     */
    var result: TaskBannerResult? = null
}

/**
 * The banner pictures of a TaskBannerInfo, in display order.
 */
class TaskBannerResult {
    var bannerList: MutableList<TaskParBanner>? = null
}
