package m

import coil.decode.Decoder
import coil.decode.GifDecoder

/** The decoder the banner's image loader adds: coil's GIF decoder. */
object p_2 {
    fun a_2(): Decoder.Factory = GifDecoder.Factory()
}
