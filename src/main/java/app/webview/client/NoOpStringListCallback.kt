/*
 * Shared singleton implementation of a_2 whose override does nothing with its argument.
 */
package app.webview.client

import e.B.a.a_2

object NoOpStringListCallback : a_2<List<String>>
{
    override fun a(permission: List<String>?)
    {
    }
}
