// Stand-in for coil's shrunk ImageDecoder header listener (DispatchFunction0 kind 1; names only): it
// keeps the decoder in the given reference so the caller can close it.
package coil.decode

import android.graphics.ImageDecoder
import kotlin.jvm.internal.Ref

class v_2(
    private val decoderRef: Ref.ObjectRef<ImageDecoder>,
    private val owner: w_2,
    private val isSampled: Ref.BooleanRef,
) : ImageDecoder.OnHeaderDecodedListener {
    override fun onHeaderDecoded(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
        decoderRef.element = decoder
    }
}
