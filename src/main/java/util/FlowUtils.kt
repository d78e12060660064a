package util

import kotlinx.coroutines.flow.Flow

object FlowUtils {
    /** Runs [action] on each value of [flow] until the calling coroutine ends. */
    suspend fun <T> observe(flow: Flow<T>, action: suspend (T) -> Unit) {
        flow.collect { action(it) }
    }
}
