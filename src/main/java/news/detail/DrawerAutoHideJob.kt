/*
 * When a reaction is pressed, waits two seconds, then clears reactionPressed.
 */
package news.detail

import kotlinx.coroutines.delay
import reactions.ReactionsViewModel

suspend fun hideDrawerAfterDelay(state: ReactionsViewModel) {
    if (state.isReactionPressed) {
        delay(2000L)
        state.reactionPressed.value = false
    }
}
