package com.melmetix.engagementsdk.reaction.models

/** A set of reaction packs bound to one target group. */
data class ReactionSpace(
    val id: String = "",
    val name: String? = null,
    val targetGroupId: String = "",
    val reactionsPackIds: List<String> = emptyList(),
    val clientId: String? = null
)
