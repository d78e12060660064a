/*
 * Forwards each reaction from the session's add flow to every user reaction delegate, launched on
 * the UI scope.
 */
package com.melmetix.engagementsdk.reaction

import kotlinx.coroutines.launch

internal suspend fun ReactionSession.addUserReactionJob() {
    this.addUserReactionFlow.collect { userReaction ->
        uiScope.launch {
            userReactionDelegateMap.values.forEach { it.onReactionAdded(userReaction) }
        }
    }
}
