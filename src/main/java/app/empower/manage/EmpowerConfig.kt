/*
 * Declares the single DOUYIN authorization type and the app key constant.
 */
package app.empower.manage

object EmpowerConfig{

    enum class EMPOWER_TYPE{ DOUYIN }

    object APPKEY
    {
        val APPKEY="YOUR_CLIENT_KEY"
    }

}
