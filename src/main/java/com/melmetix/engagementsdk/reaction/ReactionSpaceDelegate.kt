package com.melmetix.engagementsdk.reaction

import com.melmetix.engagementsdk.reaction.models.ReactionSpace

/** Told when a reaction space changes. */
interface ReactionSpaceDelegate {
    fun onReactionSpaceUpdated(reactionSpace: ReactionSpace)
}
