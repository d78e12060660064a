package com.melmetix.reaction

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse

/**
 * Captures the MelmeTixEmptyResponse type so gson can deserialize into it.
 */
class ReactionRepositoryDeleteUserReactionTypeToken : TypeToken<MelmeTixEmptyResponse>()
