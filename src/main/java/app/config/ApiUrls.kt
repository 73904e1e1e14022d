/*
 * Server base address and the banner endpoint built by appending a path to it.
 */
package app.config

object ApiUrls {
    const val BASE_URL = "http://api.example"
    const val BANNER_URL = BASE_URL+"/user/app_banner"
}
