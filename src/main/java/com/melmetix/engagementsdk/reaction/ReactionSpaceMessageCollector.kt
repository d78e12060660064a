/*
 * Filters real-time messages for reaction-space updates, deserializes each matching payload into a
 * ReactionSpace and sends it into the producer scope of a callback flow; any other event type only
 * writes an error-level log.
 */
package com.melmetix.engagementsdk.reaction

import com.melmetix.common.model.PubnubChatEventType
import com.melmetix.common.model.toPubnubChatEventType
import com.melmetix.engagementsdk.reaction.models.ReactionSpace
import com.melmetix.realtime.RealTimeClientMessage
import com.melmetix.serialization.gson
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

// Forwards only reaction-space-updated events to the callback flow.
internal class ReactionSpaceMessageCollector(
    private val callbackFlow: ProducerScope<ReactionSpace>,
    private val scope: CoroutineScope
) : FlowCollector<RealTimeClientMessage> {
    /**
     * Runs once per collected message; because send suspends when the channel is full, a slow
     * subscriber slows the upstream messaging flow.
     */
    override suspend fun emit(value: RealTimeClientMessage) {
        when (value.event.toPubnubChatEventType()) {
            PubnubChatEventType.REACTION_SPACE_UPDATED -> {
                // A payload that Gson cannot parse throws out of emit, which stops the upstream
                // collection.
                val reactionSpace: ReactionSpace = gson.fromJson(
                    value.payload,
                    ReactionSpaceTypeToken().type
                )
                callbackFlow.send(reactionSpace)
            }
            else -> scope.log(level = LogLevel.Error) { ReactionSpaceEventNotRequiredLog() }
        }
    }
}
