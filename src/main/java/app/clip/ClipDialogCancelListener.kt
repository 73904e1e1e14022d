package app.clip

object ClipDialogCancelListener : e.j.c.a.a.d_2.a_2 {
    /**
     * Cancelling also releases the clipboard state, the same as the confirm path in
     * OpenLinkListener.
     */
    override fun a(which: Int) {
        ClipboardUtils.release()
    }
}
