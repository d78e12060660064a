package app.data.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** The main-thread dispatcher: added last to a request context, the call runs on the main thread. */
object g2_2 {
    val d: CoroutineContext get() = Dispatchers.Main
}
