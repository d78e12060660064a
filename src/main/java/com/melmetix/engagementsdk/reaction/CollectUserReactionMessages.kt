/*
 * Logs a launch message, then suspends while it collects the session's messaging-client flow into
 * the add-reaction collector.
 */
package com.melmetix.engagementsdk.reaction

import com.melmetix.engagementsdk.reaction.models.UserReaction
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope

internal suspend fun ReactionSession.collectUserReactionMessages(
    callbackFlow: ProducerScope<UserReaction>,
    scope: CoroutineScope
) {
    // Logged even when the client is null and collection is skipped.
    scope.log(level = LogLevel.Debug) { AddUserReactionFlowLaunchLog() }
    reactionMessagingClient?.messageClientFlow?.collect(
        AddUserReactionMessageCollector(callbackFlow, scope)
    )
}
