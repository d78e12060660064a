package com.melmetix.engagementsdk

/** A value that changes over time, for callers that observe with callbacks. */
interface Stream<T> {
    fun subscribe(key: Any, observer: (T?) -> Unit)
    fun unsubscribe(key: Any)
    fun latest(): T?
    fun clear()
}
