package concurrency

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/** What [updateThreadContext] returns when the context has no element to install on the thread. */
@JvmField
val NO_THREAD_ELEMENTS: Any = Any()

/**
 * Installs the thread-local state of every ThreadContextElement of [context] on the current thread
 * and returns what was there before (for [restoreThreadContext]), or [NO_THREAD_ELEMENTS].
 * [countOrElement] is the caller's hint of how many elements there are; it is not needed here.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? {
    val installed = context.fold(ArrayList<Pair<ThreadContextElement<Any?>, Any?>>()) { list, element ->
        if (element is ThreadContextElement<*>) {
            val threadElement = element as ThreadContextElement<Any?>
            list.add(threadElement to threadElement.updateThreadContext(context))
        }
        list
    }
    return if (installed.isEmpty()) NO_THREAD_ELEMENTS else installed
}

/** Puts back, in reverse order, the thread-local state that [updateThreadContext] replaced. */
@Suppress("UNCHECKED_CAST")
fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    val installed = oldState as List<Pair<ThreadContextElement<Any?>, Any?>>
    for ((element, state) in installed.asReversed()) element.restoreThreadContext(context, state)
}
