package com.cysarex.module_splash.data

/**
 * Response of the splash ad request: the start-screen ads and the guide pages, each with a sign
 * that tells whether it changed since the last launch.
 */
class AdInfo {
    /**
     * Null when the reply has no result; guide and startup may each be null as well.
     */
    var result: Result? = null

    class Result {
        var guide: AdGuide? = null
        var startup: AdStartup? = null
    }

    class AdStartup {
        var sign: String? = null
        var startupBannerList: List<AdStartupBanner>? = null
    }
}
