package app.flow

import kotlinx.coroutines.flow.MutableStateFlow

/** Makes the state flows view models keep their one-shot events in. */
object FlowFactory {
    fun <T> create(initial: T): MutableStateFlow<T> = MutableStateFlow(initial)
}
