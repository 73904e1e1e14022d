package com.cysarex.module_splash.data

import java.io.Serializable

/**
 * One guide page: a remote image, or a bundled drawable id when image is empty.
 */
class AdGuideBanner(var localRes: Int? = null) : Serializable {
    /**
     * When this is null or empty, localRes (a drawable id) is shown instead.
     */
    var image: String? = null
}
