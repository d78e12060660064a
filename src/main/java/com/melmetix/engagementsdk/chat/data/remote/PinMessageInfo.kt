package com.melmetix.engagementsdk.chat.data.remote

/** A chat message pinned in a room. */
data class PinMessageInfo(
    val id: String = "",
    val messageId: String = "",
    val chatRoomId: String = "",
    val pinnedById: String? = null
)
