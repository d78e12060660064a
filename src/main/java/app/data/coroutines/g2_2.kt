package app.data.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.NonCancellable

/**
 * Added to a request's IO context (a1_2.c + g2_2.d): the request runs to its end even when its
 * caller is cancelled. It names no dispatcher, so the request stays on IO (a screen may wait for it
 * on the main thread).
 */
object g2_2 {
    val d: CoroutineContext get() = NonCancellable
}
