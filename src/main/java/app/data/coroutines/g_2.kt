package app.data.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** Runs [block] in [context] and returns its result (kotlinx's withContext). */
object g_2 {
    suspend fun <T> g(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        withContext(context, block)
}
