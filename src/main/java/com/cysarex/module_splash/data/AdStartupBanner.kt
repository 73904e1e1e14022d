package com.cysarex.module_splash.data

import java.io.Serializable

/**
 * Start-screen ad: the image shown and the page a tap on it opens.
 */
class AdStartupBanner(var image: String? = null) : Serializable {
    /**
     * The page a tap opens; it is set apart from image, and either may be null.
     */
    var url: String? = null
}
