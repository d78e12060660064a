/*
 * Forwards each reaction from the session's remove flow to every user reaction delegate,
 * dispatched on the UI scope.
 */
package com.melmetix.engagementsdk.reaction

import kotlinx.coroutines.launch

internal suspend fun ReactionSession.removeUserReactionJob() {
    this.removeUserReactionFlow.collect { userReaction ->
        uiScope.launch {
            userReactionDelegateMap.values.forEach { it.onReactionRemoved(userReaction) }
        }
    }
}
