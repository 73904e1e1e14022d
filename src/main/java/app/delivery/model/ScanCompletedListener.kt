/*
 * Finishes the save stream when the media scan completes. It emits the file held in the shared
 * Ref, not the scanned path or URI, and then signals completion.
 */
package app.delivery.model

import android.media.MediaScannerConnection
import android.net.Uri
import io.reactivex.ObservableEmitter
import java.io.File
import kotlin.jvm.internal.Ref

class ScanCompletedListener(val emitter: ObservableEmitter<File>, val fileRef: Ref.ObjectRef<File?>) : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        emitter.onNext(fileRef.element!!)
        emitter.onComplete()
    }

}
