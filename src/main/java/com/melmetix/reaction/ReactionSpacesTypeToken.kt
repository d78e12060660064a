/*
 * The TypeToken subclass retains PaginationResponse<ReactionSpace> at runtime so Gson can build
 * typed page items.
 */
package com.melmetix.reaction

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.reaction.models.ReactionSpace
import com.melmetix.utils.PaginationResponse

internal class ReactionSpacesTypeToken : TypeToken<PaginationResponse<ReactionSpace>>()
