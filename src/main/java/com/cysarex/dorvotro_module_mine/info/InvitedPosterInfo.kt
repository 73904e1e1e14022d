package com.cysarex.dorvotro_module_mine.info

import java.io.Serializable

/**
 * Reply of the invite poster request: the posters the invite screen pages through.
 */
class InvitedPosterInfo {
    var status: Int = 0
    var message: String? = null
    var result: PosterResult? = null
}

class PosterResult {
    var bannerList: List<PosterBanner>? = null
}

/**
 * One poster; passed to its page fragment as a Serializable argument.
 */
class PosterBanner : Serializable {
    /**
     * Every field must stay Serializable, or passing the poster in fragment arguments fails.
     */
    var bannerId: Int = 0
    var image: String? = null
}
