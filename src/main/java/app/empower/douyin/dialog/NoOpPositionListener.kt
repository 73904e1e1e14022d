package app.empower.douyin.dialog

import e.j.c.a.a.d_2

/**
 * Stateless, so the shared instance can be reused wherever a position callback is required.
 */
class NoOpPositionListener : d_2.a_2 {
    override fun a(position: Int) {
        // Intentionally does nothing
    }

    companion object {
        val instance = NoOpPositionListener()
    }
}
