package wallet.home.view

import e.j.c.a.a.d_2

// 空实现的监听器
object NoopListener : d_2.a_2 {
    /**
     * Ignores the value, so this listener has no effect.
     */
    override fun a(i: Int) {
        // 不做任何事
    }
}
