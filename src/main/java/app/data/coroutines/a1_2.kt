package app.data.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher the use cases run their server requests on. */
object a1_2 {
    val c: CoroutineDispatcher = Dispatchers.IO
}
