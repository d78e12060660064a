/*
 * A LinkedListNode that can also be called as a (Throwable) -> Unit function; subclasses implement
 * handleCancel, whose cause may be null.
 */
package app.data.coroutines

import concurrency.LinkedListNode

abstract class CancelHandler : LinkedListNode(), (Throwable) -> Unit {
    abstract fun handleCancel(cause: Throwable?)
}
