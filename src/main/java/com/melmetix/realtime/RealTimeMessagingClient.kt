package com.melmetix.realtime

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The real-time channel of the engagement SDK, kept in process: the hosted messaging service
 * can't be had, so messages published here reach this client's subscribers only.
 */
class RealTimeMessagingClient(val subscribeKey: String) {
    private val messages = MutableSharedFlow<RealTimeClientMessage>(extraBufferCapacity = 64)
    private val channels = mutableSetOf<String>()

    val messageClientFlow: SharedFlow<RealTimeClientMessage> = messages

    fun subscribe(channel: String) {
        channels += channel
    }

    fun unsubscribe(channel: String) {
        channels -= channel
    }

    /** Delivers [message] when its channel is subscribed; returns whether it was. */
    fun publish(message: RealTimeClientMessage): Boolean =
        message.channel in channels && messages.tryEmit(message)
}
