/*
 * Captures the UserReaction type so gson can deserialize into it.
 */
package com.melmetix.reaction

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.reaction.models.UserReaction

class ReactionRepositoryAddUserReactionTypeToken : TypeToken<UserReaction>()
