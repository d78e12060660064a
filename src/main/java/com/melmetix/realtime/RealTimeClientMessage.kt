package com.melmetix.realtime

import com.google.gson.JsonObject

/** One message received on a real-time channel: its event name and payload. */
data class RealTimeClientMessage(
    val event: String,
    val payload: JsonObject,
    val channel: String,
    val timeToken: Long = 0L
)
