/*
 * Suspends while it routes the session's messaging-client flow into a reaction-space collector; if
 * the client or its flow is null, it returns at once.
 */
package com.melmetix.engagementsdk.reaction

import com.melmetix.engagementsdk.reaction.models.ReactionSpace
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope

internal suspend fun ReactionSession.collectReactionSpaceMessages(
    callbackFlow: ProducerScope<ReactionSpace>,
    scope: CoroutineScope
) {
    reactionMessagingClient?.messageClientFlow?.collect(
        ReactionSpaceMessageCollector(callbackFlow, scope)
    )
}
