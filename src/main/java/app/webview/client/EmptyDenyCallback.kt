package app.webview.client

import e.B.a.a_2

object EmptyDenyCallback : a_2<List<String>> {
    override fun a(data: List<String>?) {

    }
}
