/*
 * Captures the ReactionSpace type so gson can deserialize into it.
 */
package com.melmetix.reaction

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.reaction.models.ReactionSpace

class ReactionRepositoryCreateReactionSpaceTypeToken : TypeToken<ReactionSpace>()
