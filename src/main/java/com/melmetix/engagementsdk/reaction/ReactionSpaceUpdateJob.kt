/*
 * Relays each reaction space update from the session's flow to all registered space delegates,
 * each dispatch launched on uiScope.
 */
package com.melmetix.engagementsdk.reaction

import kotlinx.coroutines.launch

internal suspend fun ReactionSession.reactionSpaceUpdateJob() {
    reactionSpaceUpdateFlow.collect { reactionSpace ->
        uiScope.launch {
            reactionSpaceDelegateMap.values.forEach { delegates -> delegates.onReactionSpaceUpdated(reactionSpace) }
        }
    }
}
