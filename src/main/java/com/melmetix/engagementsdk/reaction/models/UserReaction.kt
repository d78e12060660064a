package com.melmetix.engagementsdk.reaction.models

/** One reaction a user left on a target. */
data class UserReaction(
    val id: String = "",
    val reactionSpaceId: String = "",
    val targetId: String = "",
    val reactionId: String = "",
    val reactedById: String = "",
    val customData: String? = null,
    val createdAt: String? = null
)
