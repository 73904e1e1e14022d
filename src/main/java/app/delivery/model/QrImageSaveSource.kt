/*
 * Runs on the IO thread. It compresses the bitmap into a file, then asks the media scanner to
 * index that file as an image. The file is held in a Ref so that ScanCompletedListener can emit it
 * once the scan finishes.
 */
package app.delivery.model

import android.media.MediaScannerConnection
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.File
import kotlin.jvm.internal.Ref

class QrImageSaveSource(val source: BitmapSaveCallback) : ObservableOnSubscribe<File> {
    override fun subscribe(emitter: ObservableEmitter<File>) {
        val fileRef = Ref.ObjectRef<File?>()
        // The source bitmap must be non-null at this point.
        fileRef.element = source.model.compressBitmapToFile(source.bitmap!!)
        // The path and MIME-type arrays each hold one entry, filled by the loops below; a null
        // file leaves the path as an empty string.
        var paths = Array(1, { _ -> "" })
        for (i in 0..(paths.size - 1)) {
            paths[i] = fileRef.element?.absolutePath ?: ""
        }

        val context = source.model.activity2
        var mediaType = Array(paths.size, { _ -> "" })
        for (i in 0..(paths.size - 1)) {
            mediaType[i] = "image/*";
        }

        val scanCompletedListener = ScanCompletedListener(emitter, fileRef)
        MediaScannerConnection.scanFile(context, paths, mediaType, scanCompletedListener)
    }
}
