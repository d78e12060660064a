/*
 * Waits 700 ms in the calling coroutine, then runs block with params.
 */
package app.stories

import kotlinx.coroutines.delay

private suspend fun invokeAfterDelay(block: (ActionTarget) -> Unit, params: ActionTarget) {
    delay(700)
    block(params)
}
