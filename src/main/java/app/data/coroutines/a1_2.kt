package app.data.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** The dispatcher the use cases run their server requests on. */
object a1_2 {
    val c: CoroutineContext = Dispatchers.IO
}
