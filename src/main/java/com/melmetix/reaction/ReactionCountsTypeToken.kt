/*
 * Subclassing TypeToken keeps PaginationResponse<TargetUserReactionCount> available at runtime so
 * Gson decodes typed items.
 */
package com.melmetix.reaction

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.reaction.models.TargetUserReactionCount
import com.melmetix.utils.PaginationResponse

internal class ReactionCountsTypeToken : TypeToken<PaginationResponse<TargetUserReactionCount>>()
