package com.melmetix.engagementsdk.publicapis

import com.melmetix.engagementsdk.chat.ChatMessageReaction

/** One message of a chat room. */
data class MelmeTixChatMessage(
    val id: String? = null,
    val message: String? = null,
    val senderId: String? = null,
    val nickname: String? = null,
    val createdAt: String? = null,
    val profileReactionListForEmojiMap: Map<String, List<ChatMessageReaction>> = emptyMap()
)
