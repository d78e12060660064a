package app.data.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.NonCancellable

/**
 * Added to the request context of account calls: a request that was sent is finished even when
 * the screen that asked for it goes away, so a write to the account is not cut off halfway.
 */
object g2_2 {
    val d: CoroutineContext = NonCancellable
}
