/*
 * Turns raw messaging events into removed user reactions and sends them into the given producer
 * channel. Only the removal event type is decoded; every other event is logged as an error and
 * dropped.
 */
package com.melmetix.engagementsdk.reaction

import com.google.gson.reflect.TypeToken
import com.melmetix.common.model.PubnubChatEventType
import com.melmetix.common.model.toPubnubChatEventType
import com.melmetix.engagementsdk.reaction.models.UserReaction
import com.melmetix.serialization.gson
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope

internal suspend fun ReactionSession.removeUserReactionFlowJob(
    flow: ProducerScope<UserReaction>
) {
    // If the client or its flow is null, nothing is collected and the function returns at once.
    reactionMessagingClient?.messageClientFlow?.collect {
        when (it.event.toPubnubChatEventType()) {
            PubnubChatEventType.USER_REACTION_REMOVED -> {
                val userReaction: UserReaction = gson.fromJson(
                    it.payload,
                    object : TypeToken<UserReaction>() {}.type
                )
                // send suspends while the channel buffer is full, so further events wait on the
                // consumer.
                flow.send(userReaction)
            }
            // Any other or unknown event is only logged
            else -> log(CoroutineScope::class.java, LogLevel.Error) { "Unexpected event in user reaction removal flow" }
        }
    }
}
