package ralrivel.ui

import app.async.Async

/** The value of a success (null before anything loaded), or null for a failure. */
internal fun <T> Async<*, T>.getOrNull(): T? = (this as? Async.Success<T>)?.value
