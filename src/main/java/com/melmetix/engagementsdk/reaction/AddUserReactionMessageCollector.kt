/*
 * Filters real-time messages for user-reaction creations, deserializes each matching payload into
 * a UserReaction and sends it into the producer scope of a callback flow; any other event type
 * only writes an error-level log.
 */
package com.melmetix.engagementsdk.reaction

import com.melmetix.common.model.PubnubChatEventType
import com.melmetix.common.model.toPubnubChatEventType
import com.melmetix.engagementsdk.reaction.models.UserReaction
import com.melmetix.realtime.RealTimeClientMessage
import com.melmetix.serialization.gson
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

// Forwards only user-reaction-created events to the callback flow.
internal class AddUserReactionMessageCollector(
    private val callbackFlow: ProducerScope<UserReaction>,
    private val scope: CoroutineScope
) : FlowCollector<RealTimeClientMessage> {
    /**
     * Runs once per collected message; send suspends while the channel buffer is full, so a slow
     * subscriber also slows the upstream messaging flow.
     */
    override suspend fun emit(value: RealTimeClientMessage) {
        when (value.event.toPubnubChatEventType()) {
            PubnubChatEventType.USER_REACTION_CREATED -> {
                // A payload that Gson cannot parse throws out of emit, which stops the upstream
                // collection.
                val ur: UserReaction = gson.fromJson(
                    value.payload,
                    AddUserReactionTypeToken().type
                )
                callbackFlow.send(ur)
            }
            else -> scope.log(level = LogLevel.Error) { AddUserReactionEventNotRequiredLog() }
        }
    }
}
