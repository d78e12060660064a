package com.melmetix.engagementsdk.chat

/** One user's emoji reaction on a chat message. */
data class ChatMessageReaction(
    val emojiId: String,
    val userId: String? = null,
    val userReactionId: String? = null
)
