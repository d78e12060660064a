package wv

/** List helpers the decompiled callers name: the first entry, the first or null, the first n entries. */
object b0_2 {
    @JvmStatic fun <T> f0(list: List<T>): T = list.first()

    @JvmStatic fun <T> h0(list: List<T>): T? = list.firstOrNull()

    @JvmStatic fun <T> G0(list: Iterable<T>, n: Int): List<T> = list.take(n)
}
