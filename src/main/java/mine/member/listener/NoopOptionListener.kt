/*
 * Singleton d_2.a_2 whose a ignores every position.
 */
package mine.member.listener

import e.j.c.a.a.d_2

object NoopOptionListener : d_2.a_2 {

    override fun a(position: Int) {
        // do nothing
    }

}
