/*
 * Gson type token that carries UserReaction as the deserialization target type.
 */
package com.melmetix.engagementsdk.reaction

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.reaction.models.UserReaction

internal class AddUserReactionTypeToken : TypeToken<UserReaction>() {}
