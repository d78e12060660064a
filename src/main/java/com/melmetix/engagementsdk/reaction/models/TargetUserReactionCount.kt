/*
 * Holds, per target, one count for each reaction and the id of the user's own reaction, if any.
 */
package com.melmetix.engagementsdk.reaction.models

/** The reaction counts of one target. */
data class TargetUserReactionCount(
    val targetId: String = "",
    val reactions: List<ReactionCount> = emptyList()
) {
    data class ReactionCount(
        val reactionId: String = "",
        val count: Int = 0,
        val selfReactedUserReactionId: String? = null
    )
}
