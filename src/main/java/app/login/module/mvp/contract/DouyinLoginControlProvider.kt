/*
 * Acts as a no-argument factory function, so it can be passed wherever a () -> DouyinLoginControl
 * is expected.
 */
package app.login.module.mvp.contract

import com.cysarex.dorvotro_module_login.login.contract.DouyinLoginControl

// 每次调用创建一个新的 DouyinLoginControl
object DouyinLoginControlProvider : () -> DouyinLoginControl {
    override fun invoke(): DouyinLoginControl = DouyinLoginControl()
}
