package util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object FlowUtils {
    /** Runs [action] on each value of [flow] until the calling coroutine ends. */
    suspend fun <T> observe(flow: Flow<T>, action: suspend (T) -> Unit) {
        flow.collect { action(it) }
    }

    /** The read-only view of [flow]. */
    fun <T> asReadOnly(flow: MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()
}
