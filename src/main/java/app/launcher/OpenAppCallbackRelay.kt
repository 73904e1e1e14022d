package app.launcher

import e.n.a.a.e_2

object OpenAppCallbackRelay : e_2 {

    override fun a(code: Int, url: String?) {
        // This moves the result onto mainHandler's thread. mainHandler is set only in openUrl type
        // 2, so it must exist before any callback arrives.
        StoreDetailsPath.mainHandler!!.post(OpenAppResultRunnable(code, url))
    }
}
