/*
 * Shared singleton implementation of a_2 whose override ignores its argument.
 */
package app.webview.client

import e.B.a.a_2

object NoOpListCallback : a_2<List<String>>
{
    override fun a(permission: List<String>?)
    {

    }

}
