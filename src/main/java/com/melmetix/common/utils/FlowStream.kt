/*
 * Adapts a Flow to the callback Stream interface. A coroutine in the given scope collects the
 * flow, keeps the last value and calls each registered observer with it.
 */
package com.melmetix.common.utils

import com.melmetix.engagementsdk.Stream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** A [Stream] fed by collecting this flow in [scope]; each subscriber gets the latest value at once. */
fun <T> Flow<T>.toStream(scope: CoroutineScope): Stream<T> {
    val observers = LinkedHashMap<Any, (T?) -> Unit>()
    var latest: T? = null
    scope.launch {
        collect { value ->
            latest = value
            // Iterates over a copy, so an observer may unsubscribe while it is being called.
            observers.values.toList().forEach { it(value) }
        }
    }
    return object : Stream<T> {
        override fun subscribe(key: Any, observer: (T?) -> Unit) {
            observers[key] = observer
            // Before any emission, or after a null value, a subscriber gets nothing until the next
            // value.
            latest?.let(observer)
        }

        override fun unsubscribe(key: Any) {
            observers.remove(key)
        }

        override fun latest(): T? = latest

        override fun clear() = observers.clear()
    }
}
