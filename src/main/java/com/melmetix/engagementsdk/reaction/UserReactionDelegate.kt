package com.melmetix.engagementsdk.reaction

import com.melmetix.engagementsdk.reaction.models.UserReaction

/** Told when a user reaction is added or removed in a reaction space. */
interface UserReactionDelegate {
    fun onReactionAdded(reaction: UserReaction)
    fun onReactionRemoved(reaction: UserReaction)
}
