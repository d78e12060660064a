/*
 * Extending TypeToken preserves PaginationResponse<UserReaction> at runtime so Gson can decode
 * typed page items.
 */
package com.melmetix.reaction

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.reaction.models.UserReaction
import com.melmetix.utils.PaginationResponse

internal class UserReactionsTypeToken : TypeToken<PaginationResponse<UserReaction>>()
