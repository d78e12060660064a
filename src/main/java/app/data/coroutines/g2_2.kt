package app.data.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/** The main-thread dispatcher: added last to a request context, the call runs on the main thread. */
object g2_2 {
    val d: MainCoroutineDispatcher get() = Dispatchers.Main
}
