/*
 * Runs action directly in the caller's coroutine and suspends until it completes. No new coroutine
 * is started.
 */
package app.stories

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.invokeAction(action: suspend () -> Unit) {
  action()
}
